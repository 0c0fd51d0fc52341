// Stands in for the operator's sign-in services: login by password or SMS code, the SMS codes
// themselves (printed to the log instead of sent), password reset by code and password change.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

public class SignInEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        s.on("cust/login.json", SignInEndpoints::login);
        s.on("reg/sendLoginValidateCode.json", call -> sendCode(call, null));
        s.on("reg/sendValidateCode.json", call -> sendCode(call, new JSONObject()));
        s.on("reg/saveFindPwd.json", SignInEndpoints::resetPassword);
        s.on("cust/updateUserPwd.json", SignInEndpoints::changePassword);
    }

    private static Object login(Call call) throws Exception {
        JSONObject customer = call.account(call.str("CUST_ACCT"));
        if (call.fields.containsKey("CUST_CODE")) {
            useCode(call, customer);
        } else if (customer == null || !customer.getString("_pwd").equals(call.str("CUST_PWD"))) {
            throw new Refused("1001", "Wrong account or password");
        }
        call.signIn(customer);
        JSONObject bean = new JSONObject();
        bean.put("userInfo", Call.bean(customer));
        return bean;
    }

    private static Object sendCode(Call call, Object reply) throws Refused {
        String account = call.str("CUST_ACCT");
        if (call.account(account) == null) throw new Refused("1005", "Account not found");
        call.server.sent(account, String.format("%06d", RANDOM.nextInt(1000000)));
        return reply;
    }

    private static void useCode(Call call, JSONObject customer) throws Refused {
        String account = call.str("CUST_ACCT"), code = call.str("CUST_CODE");
        if (customer == null || code.isEmpty() || !code.equals(call.server.codes.get(account))) {
            throw new Refused("1002", "Wrong verification code");
        }
        call.server.codes.remove(account);
    }

    private static Object resetPassword(Call call) throws Refused {
        JSONObject customer = call.account(call.str("CUST_ACCT"));
        useCode(call, customer);
        if (call.str("CUST_PWD").isEmpty()) throw new Refused("1006", "Enter a new password");
        customer.put("_pwd", call.str("CUST_PWD"));
        return null;
    }

    private static Object changePassword(Call call) throws Refused {
        JSONObject customer = call.customer();
        if (!customer.getString("_pwd").equals(call.str("OLD_PWD"))) throw new Refused("1004", "Wrong old password");
        if (call.str("NEW_PWD").isEmpty()) throw new Refused("1006", "Enter a new password");
        customer.put("_pwd", call.str("NEW_PWD"));
        customer.put("FIRST_LOGIN", 0);
        return null;
    }
}
