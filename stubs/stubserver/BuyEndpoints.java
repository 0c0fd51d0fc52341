// Stands in for the operator's buying services: top-up amounts, pay types, vouchers (prepaid
// cards), bundle offers, orders paid from the balance, and a service's packages.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class BuyEndpoints {

    static void register(StubServer s) {
        s.on("payment/searchPaymentAmount.json", call -> items(s.seed.getJSONArray("topUpAmounts")));
        s.on("payment/searchPaymentMethod.json", call -> items(s.seed.getJSONObject("payTypes").getJSONArray(call.str("TYPE"))));
        s.on("payment/prepayCard.json", BuyEndpoints::prepayCard);
        s.on("offer/searchOffer.json", call -> call.page(s.seed.getJSONArray("offers"), null));
        s.on("order/saveOrder.json", BuyEndpoints::saveOrder);
        s.on("payment/unifiedPay.json", BuyEndpoints::unifiedPay);
        s.on("offer/searchPackage.json", BuyEndpoints::packages);
    }

    private static JSONObject items(JSONArray list) {
        JSONObject bean = new JSONObject();
        bean.put("items", list == null ? new JSONArray() : list);
        return bean;
    }

    private static void addBalance(JSONObject customer, long hundredths) {
        customer.put("BALANCE", String.valueOf(customer.getLongValue("BALANCE") + hundredths));
    }

    /** A voucher PIN (PASSWORD) tops up the number's balance (SERVICE_NBR) once. */
    private static Object prepayCard(Call call) throws Refused {
        call.customer();
        JSONObject target = call.account(call.str("SERVICE_NBR"));
        if (target == null) throw new Refused("1011", "Number not found");
        JSONObject voucher = Call.find(call.seed.getJSONArray("vouchers"), "PIN", call.str("PASSWORD"));
        if (voucher == null) throw new Refused("1012", "Unknown voucher PIN");
        if (voucher.containsKey("_usedBy")) throw new Refused("1013", "This voucher has already been used");
        voucher.put("_usedBy", target.getString("CUST_ACCT"));
        addBalance(target, voucher.getLongValue("AMOUNT"));
        JSONObject topUp = new JSONObject(true);
        topUp.put("PAYMENT_DATE", Call.now());
        topUp.put("AMOUNT", voucher.getLongValue("AMOUNT"));
        topUp.put("PAYMENT_TYPE_NAME", "Voucher");
        topUp.put("SERVICE_NBR", target.getString("CUST_ACCT"));
        Call.listIn(target, "_topups").add(topUp);
        JSONObject bean = new JSONObject();
        bean.put("AMOUNT", voucher.getString("AMOUNT"));
        bean.put("BALANCE", target.getString("BALANCE"));
        bean.put("EXPIRE_DATE", target.getString("EXPIRE_DATE"));
        return bean;
    }

    /** An unpaid order of the offer OFR_ID. */
    private static Object saveOrder(Call call) throws Refused {
        JSONObject customer = call.customer(), offer = Call.find(call.seed.getJSONArray("offers"), "OFR_ID", call.str("OFR_ID"));
        if (offer == null) throw new Refused("1014", "Offer not found");
        long id = 60001;
        for (Object c : call.seed.getJSONArray("customers")) {
            for (Object o : Call.listOf((JSONObject) c, "_orders")) id = Math.max(id, ((JSONObject) o).getLongValue("ORDER_ID") + 1);
        }
        JSONObject order = new JSONObject(true);
        order.put("ORDER_ID", id);
        order.put("OFR_NAME", offer.getString("OFR_NAME"));
        order.put("OFR_DESC", offer.getString("OFR_DESC"));
        order.put("OFR_VALID", offer.getString("OFR_VALID"));
        order.put("AMOUNT", offer.getIntValue("OFR_AMOUNT"));
        order.put("CREATE_DATE", Call.now());
        order.put("CUST_ID", customer.getString("CUST_ID"));
        order.put("CUST_NAME", customer.getString("CUST_NAME"));
        order.put("STATE", "1");
        order.put("STATE_NAME", "Unpaid");
        call.list("_orders").add(order);
        JSONObject bean = new JSONObject();
        bean.put("ORDER_ID", String.valueOf(id));
        bean.put("TOTAL", offer.getIntValue("OFR_AMOUNT"));
        return bean;
    }

    /** Pays an unpaid order (ORDER_ID) from the balance (PAY_TYPE "2") with AMOUNT hundredths. */
    private static Object unifiedPay(Call call) throws Refused {
        JSONObject customer = call.customer(), order = Call.find(call.list("_orders"), "ORDER_ID", call.str("ORDER_ID"));
        if (order == null) throw new Refused("1015", "Order not found");
        if (!"1".equals(order.getString("STATE"))) throw new Refused("1016", "This order is already paid");
        if (!"2".equals(call.str("PAY_TYPE"))) throw new Refused("1017", "Only balance payments are taken here");
        long amount = call.num("AMOUNT", -1);
        if (amount < order.getLongValue("AMOUNT")) throw new Refused("1018", "The amount does not cover the order");
        if (customer.getLongValue("BALANCE") < amount) throw new Refused("1024", "Your balance is not enough");
        addBalance(customer, -amount);
        order.put("STATE", "2");
        order.put("STATE_NAME", "Paid");
        return null;
    }

    /**
     * The packages of PRD_INST_ID (a postpaid service, else the customer's own line): with OFR_TYPE
     * "2" its bundles; else its plan (baseDataList) and free resources (dataList, one row per
     * resource in this endpoint's codes, which also carries itself as FREE_RESOURCES), narrowed to
     * the rows of OFR_INST_ID when one is given. boss/otherLogin calls go to PostpaidEndpoints.
     */
    private static Object packages(Call call) throws Refused {
        if (call.other) return PostpaidEndpoints.serviceDetails(call);
        JSONObject owner = call.service(call.str("PRD_INST_ID"));
        if (owner == null) owner = call.customer();
        JSONArray bundles = Call.listOf(owner, "_bundles"), resources = new JSONArray();
        if ("2".equals(call.str("OFR_TYPE"))) return call.page(bundles, null);
        for (Object o : Call.listOf(owner, "_free")) {
            JSONObject row = Call.bean(o);
            if (owner != call.customer()) row.put("RESOURCE_CODE", searchCode(row.getString("RESOURCE_CODE")));
            resources.add(row);
        }
        for (Object b : bundles) {
            for (Object r : Call.listOf((JSONObject) b, "FREE_RESOURCES")) {
                JSONObject row = Call.bean(b);
                row.remove("FREE_RESOURCES");
                row.putAll((JSONObject) r);
                resources.add(row);
            }
        }
        for (Object r : resources) {
            JSONArray self = new JSONArray();
            self.add(Call.bean(r));
            ((JSONObject) r).put("FREE_RESOURCES", self);
        }
        JSONObject bean = new JSONObject(true);
        bean.put("baseDataList", narrow(call, Call.listOf(owner, "_base")));
        bean.put("dataList", narrow(call, resources));
        bean.put("totleRows", ((JSONArray) bean.get("dataList")).size());
        return bean;
    }

    /** A postpaid service's free resource code (stored as boss/otherLogin's screens read it) in this endpoint's codes. */
    private static String searchCode(String code) {
        switch (code) {
            case "L03": return "L05";
            case "C01": return "L02";
            case "L05": return "L01";
            default: return code;
        }
    }

    private static JSONArray narrow(Call call, JSONArray rows) {
        if (call.str("OFR_INST_ID").isEmpty()) return rows;
        JSONArray hits = new JSONArray();
        for (Object r : rows) {
            if (String.valueOf(((JSONObject) r).get("OFR_INST_ID")).equals(call.str("OFR_INST_ID"))) hits.add(r);
        }
        return hits;
    }
}
