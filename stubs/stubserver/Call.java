// Stands in for one request that the operator's server answers: its endpoint, decoded fields,
// signed-in customer and the seed data, with helpers for the replies.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Call {
    /** Endpoint name, e.g. "cust/login.json"; for boss/otherLogin and otherTimeLogin the name parameter. */
    public final String name;
    /** True when the call came through boss/otherLogin or boss/otherTimeLogin. */
    public final boolean other;
    /** The request head ({} for boss/other calls). */
    public final JSONObject head;
    /** The decoded body, or the requestBody fields of a boss/other call (values as text). */
    public final JSONObject fields;
    /** The server's seed data (changes stay in memory). */
    public final JSONObject seed;
    final StubServer server;
    final String clientKey;
    final JSONObject reply = new JSONObject();
    private final JSONObject customer;

    Call(StubServer server, String name, boolean other, JSONObject head, JSONObject fields, JSONObject customer, String clientKey) {
        this.server = server;
        this.name = name;
        this.other = other;
        this.head = head;
        this.fields = fields;
        this.seed = server.seed;
        this.customer = customer;
        this.clientKey = clientKey;
    }

    /** The signed-in customer (an entry of seed "customers"); refused when there is none. */
    public JSONObject customer() throws Refused {
        if (customer == null) throw new Refused("1003", "Please log in again");
        return customer;
    }

    /** A field as text, "" when absent. */
    public String str(String key) {
        Object value = fields.get(key);
        return value == null ? "" : value.toString().trim();
    }

    public int num(String key, int otherwise) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The seeded customer with this CUST_ACCT, or null. */
    public JSONObject account(String account) {
        return find(seed.getJSONArray("customers"), "CUST_ACCT", account);
    }

    /** A list of the signed-in customer (e.g. "_calls"), made empty when absent. */
    public JSONArray list(String key) throws Refused {
        return listIn(customer(), key);
    }

    /** A list of any row, made empty (and kept in the row) when absent. */
    public static JSONArray listIn(JSONObject row, String key) {
        JSONArray list = row.getJSONArray(key);
        if (list == null) row.put(key, list = new JSONArray());
        return list;
    }

    /** One of the signed-in customer's other services (an entry of "_services") by PRD_INST_ID, or null. */
    public JSONObject service(String id) throws Refused {
        return find(list("_services"), "PRD_INST_ID", id);
    }

    /** The row whose key has this value, or null. */
    public static JSONObject find(List<?> rows, String key, String value) {
        for (Object o : rows) {
            if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }

    /** A list of any row, a new empty one when absent (the row is left as it is). */
    public static JSONArray listOf(JSONObject row, String key) {
        JSONArray list = row.getJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    /** The server's time, as the records give it. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A copy without the server's own keys (those starting with "_"). */
    public static JSONObject bean(Object row) {
        JSONObject copy = new JSONObject(true);
        ((JSONObject) row).forEach((k, v) -> {
            if (!k.startsWith("_")) copy.put(k, v);
        });
        return copy;
    }

    /**
     * {"dataList": [...], "totleRows": n}: the rows (as beans) whose timeKey lies within the
     * START_TIME..END_TIME fields, newest first, from startNum, at most pageSize (10) of them.
     * A null timeKey keeps all rows in their order.
     */
    public JSONObject page(List<?> rows, String timeKey) {
        String from = str("START_TIME"), to = str("END_TIME");
        List<JSONObject> hits = new ArrayList<>();
        for (Object row : rows) {
            String time = timeKey == null ? null : ((JSONObject) row).getString(timeKey);
            if (time != null && time.length() == 10) time += " 00:00:00";
            if (timeKey == null || time != null && (from.isEmpty() || time.compareTo(from) >= 0) && (to.isEmpty() || time.compareTo(to) <= 0)) hits.add(bean(row));
        }
        if (timeKey != null) hits.sort((a, b) -> b.getString(timeKey).compareTo(a.getString(timeKey)));
        int start = Math.min(Math.max(0, num("startNum", 0)), hits.size()), size = num("pageSize", 10);
        JSONObject page = new JSONObject(true);
        page.put("dataList", new ArrayList<>(hits.subList(start, Math.min(hits.size(), start + (size > 0 ? size : 10)))));
        page.put("totleRows", hits.size());
        return page;
    }

    /** Signs the customer in: the reply head gets a new access_token and appSecret. */
    public void signIn(JSONObject customer) throws Exception {
        if (clientKey == null) throw new Refused("1000", "No client key in the request head");
        server.signIn(this, customer);
    }
}
