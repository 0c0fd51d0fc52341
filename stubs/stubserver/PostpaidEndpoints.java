// Stands in for the operator's postpaid services: a customer's services and their packages, bills
// (unpaid, all, and the bill files), and the plain-JSON banner services of the app's home screens.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PostpaidEndpoints {

    static void register(StubServer s) {
        s.on("cust/searchService.json", call -> {
            List<Object> rows = new ArrayList<>(call.list("_services"));
            return call.page(rows, null);
        });
        s.on("bill/searchUnPayBill.json", call -> {
            JSONArray unpaid = new JSONArray();
            for (Object bill : call.list("_bills")) {
                if (((JSONObject) bill).getIntValue("STATE") == 1) unpaid.add(Call.bean(bill));
            }
            JSONObject page = new JSONObject();
            page.put("dataList", unpaid);
            page.put("totleRows", unpaid.size());
            return page;
        });
        s.on("bill/searchBill.json", call -> call.page(call.list("_bills"), "BILL_DATE"));
        // "offer/searchPackage.json" is also a plain endpoint: its owner hands boss/otherLogin calls
        // to serviceDetails (BuyEndpoints).
        s.http().createContext("/BaseService/appAndpc/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath();
                JSONArray data = path.endsWith("/pic/getAppBanner") ? s.seed.getJSONArray("banners")
                        : path.endsWith("/ckAppBundelImg/getAppImgByType") ? s.seed.getJSONArray("bundleImages") : null;
                JSONObject reply = new JSONObject(true);
                reply.put("code", data == null ? "404" : "200");
                reply.put("message", data == null ? "Unknown service" : "success");
                reply.put("data", data);
                StubServer.send(exchange, 200, "application/json", JSON.toJSONString(reply));
            } finally {
                exchange.close();
            }
        });
        s.http().createContext("/BaseService/bills/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath().substring("/BaseService/".length());
                JSONObject bill = null;
                for (Object c : s.seed.getJSONArray("customers")) {
                    if (bill == null) bill = Call.find(Call.listOf((JSONObject) c, "_bills"), "BILL_PATH", path);
                }
                if (bill == null) {
                    StubServer.send(exchange, 404, "text/plain", "No such bill");
                } else {
                    StubServer.send(exchange, 200, "application/pdf", "%PDF-1.4\n% Stand-in bill " + bill.getString("BILL_ID")
                            + " of " + bill.getString("BILL_DATE") + ", amount " + bill.getString("BILL_AMOUNT") + "\n%%EOF\n");
                }
            } finally {
                exchange.close();
            }
        });
    }

    /** One service's plan (baseDataList) and packages (dataList), by the PRD_INST_ID field. */
    public static Object serviceDetails(Call call) throws Refused {
        JSONObject service = call.service(call.str("PRD_INST_ID"));
        if (service == null) throw new Refused("1010", "Service not found");
        JSONObject bean = new JSONObject(true);
        bean.put("baseDataList", Call.listOf(service, "_base"));
        bean.put("dataList", Call.listOf(service, "_free"));
        bean.put("totleRows", Call.listOf(service, "_free").size());
        return bean;
    }
}
