// Stands in for the operator's record searches: calls, SMS, data, top-ups, transfers, bundle
// orders and postpaid payments, each filtered by START_TIME..END_TIME and paged by startNum/pageSize.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class RecordsEndpoints {

    static void register(StubServer s) {
        s.on("list/searchVoice.json", call -> call.page(rows(call, "_calls"), "BEGIN_TIME"));
        s.on("list/searchMessage.json", call -> call.page(rows(call, "_sms"), "BEGIN_TIME"));
        s.on("list/searchData.json", call -> call.page(rows(call, "_data"), "BEGIN_TIME"));
        s.on("list/searchRecharge.json", call -> call.page(rows(call, "_topups"), "PAYMENT_DATE"));
        s.on("list/searchTransfer.json", call -> call.page(rows(call, "_transfers"), "TRANSFER_DATE"));
        s.on("order/searchOrder.json", call -> call.page(call.list("_orders"), "CREATE_DATE"));
        s.on("bill/searchPaymentPostpaid.json", call -> call.page(call.list("_payments"), "PAYMENT_DATE"));
    }

    /**
     * The customer's list, or, when PRD_INST_ID names one of the customer's other services, that
     * service's list (empty when it has none). Another customer's service is refused.
     */
    static JSONArray rows(Call call, String key) throws Refused {
        String id = call.str("PRD_INST_ID");
        if (id.isEmpty() || id.equals(call.customer().getString("PRD_INST_ID"))) return call.list(key);
        JSONObject service = call.service(id);
        if (service == null) throw new Refused("1004", "No such service");
        return Call.listOf(service, key);
    }
}
