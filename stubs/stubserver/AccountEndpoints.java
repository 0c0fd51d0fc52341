// Stands in for the operator's prepaid account services: the customer's summary and profile, the
// head photo (with the image host's multipart upload and its pictures), balance, transfer limit,
// balance transfer and the customer's other numbers.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class AccountEndpoints {

    static void register(StubServer s) {
        s.on("cust/searchUser.json", call -> Call.bean(call.customer()));
        s.on("cust/searchCust.json", call -> Call.bean(call.customer()));
        s.on("payment/searchBalance.json", call -> pick(call.customer(), "BALANCE", "EXPIRE_DATE"));
        s.on("payment/transferLimit.json", call -> s.seed.getJSONObject("transferLimit"));
        s.on("cust/searchExistServiceNbr.json", call -> call.page(call.list("_numbers"), null));
        s.on("payment/transfer.json", AccountEndpoints::transfer);
        s.on("cust/updatePhoto.json", call -> {
            JSONObject customer = call.customer(), images = images(s);
            if (!images.containsKey(call.str("fileName"))) throw new Refused("1020", "Unknown image");
            customer.put("PHOTO_PATH", call.str("fileName"));
            return new JSONObject().fluentPut("FILE_PATH", call.str("fileName"));
        });
        // The image host: a multipart upload whose "file" part is kept; the reply names it.
        s.http().createContext("/BaseService/image/uploadImage.json", exchange -> {
            try {
                byte[] file = filePart(exchange);
                JSONObject reply = new JSONObject(true);
                if (file == null || file.length == 0) {
                    reply.put("code", 400);
                    reply.put("status", false);
                } else {
                    String name = "head/" + UUID.randomUUID().toString().replace("-", "") + ".png";
                    images(s).put(name, file);
                    reply.put("code", 200);
                    reply.put("status", true);
                    reply.put("fileName", name);
                }
                StubServer.send(exchange, 200, "application/json", reply.toJSONString());
            } finally {
                exchange.close();
            }
        });
        // The image host's pictures (GET /images/NAME on any of its hosts): an uploaded one, else a
        // file shipped in images/ beside this class; 404 for any other name.
        s.http().createContext("/images/", exchange -> {
            try {
                String name = exchange.getRequestURI().getPath().substring("/images/".length());
                byte[] image = (byte[]) images(s).get(name);
                if (image == null && name.matches("[\\w.-]+")) {
                    try (InputStream in = AccountEndpoints.class.getResourceAsStream("images/" + name)) {
                        if (in != null) image = StubServer.bytes(in);
                    }
                }
                if (image == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                    exchange.sendResponseHeaders(200, image.length);
                    exchange.getResponseBody().write(image);
                }
            } finally {
                exchange.close();
            }
        });
    }

    /**
     * Moves AMOUNT (hundredths) from the signed-in customer to TARGET_NBR: the PIN must match, the
     * target must be a seeded customer, the amount positive, within the transfer limit and the
     * balance. Both sides get a transfer record.
     */
    private static Object transfer(Call call) throws Refused {
        JSONObject from = call.customer(), to = call.account(call.str("TARGET_NBR"));
        int amount = call.num("AMOUNT", 0), balance = Integer.parseInt(from.getString("BALANCE"));
        if (!from.getString("_pin").equals(call.str("PIN_CODE"))) throw new Refused("1021", "Wrong PIN");
        if (call.str("TARGET_NBR").isEmpty() || call.str("TARGET_NBR").equals(from.getString("CUST_ACCT"))) {
            throw new Refused("1023", "Enter another number to transfer to");
        }
        if (to == null) throw new Refused("1011", "Number not found");
        if (amount <= 0 || amount > call.seed.getJSONObject("transferLimit").getIntValue("LIMIT_AMOUNT")) {
            throw new Refused("1022", "The amount is over the transfer limit");
        }
        if (amount > balance) throw new Refused("1024", "Your balance is not enough");
        from.put("BALANCE", String.valueOf(balance - amount));
        String now = Call.now();
        call.list("_transfers").add(record(now, from, call.str("TARGET_NBR"), amount, to.getString("CUST_NAME"), "1"));
        to.put("BALANCE", String.valueOf(Integer.parseInt(to.getString("BALANCE")) + amount));
        Call.listIn(to, "_transfers").add(record(now, from, to.getString("CUST_ACCT"), amount, from.getString("CUST_NAME"), "2"));
        return null;
    }

    private static JSONObject record(String now, JSONObject from, String target, int amount, String otherName, String type) {
        JSONObject row = new JSONObject(true);
        row.put("INST_ID", "T" + UUID.randomUUID().toString().substring(0, 8));
        row.put("TRANSFER_DATE", now);
        row.put("TRANSFER_OUT_NBR", from.getString("CUST_ACCT"));
        row.put("TRANSFER_IN_NBR", target);
        row.put("AMOUNT", String.valueOf(amount));
        row.put("CUST_NAME", otherName);
        row.put("RESULT", "1");
        row.put("TRANSFER_TYPE", type);
        row.put("inpic", "");
        row.put("outpic", "");
        return row;
    }

    private static JSONObject pick(JSONObject row, String... keys) {
        JSONObject bean = new JSONObject(true);
        for (String key : keys) bean.put(key, row.get(key));
        return bean;
    }

    /** The uploaded images by name (kept in the server's seed copy, under a server-own key). */
    private static synchronized JSONObject images(StubServer s) {
        JSONObject images = s.seed.getJSONObject("_images");
        if (images == null) s.seed.put("_images", images = new JSONObject());
        return images;
    }

    /** The bytes of the multipart part that carries a filename, or null. */
    private static byte[] filePart(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String body = new String(StubServer.bytes(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }
}
