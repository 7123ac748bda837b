// Part of the backend stand-in (see Backend): SMS codes and login. The SMS gateway is a plain
// stand-in: it makes a code and prints it instead of sending a text message.
package backend;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

class LoginApi {

    private final SecureRandom random = new SecureRandom();

    LoginApi(Backend backend) {
        Store store = backend.store;
        backend.route("api/login/loginCaptcha", request -> {
            String phone = request.str("phone");
            if (!phone.matches("1\\d{10}")) {
                return Backend.refuse("手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            store.smsCodes.put(phone, code);
            System.out.println("[sms] code for " + phone + ": " + code);
            return Backend.ok("验证码已发送", null);
        });
        backend.route("api/login/login", request -> {
            String phone = request.str("phone");
            String code = store.smsCodes.get(phone);
            if (code == null || !code.equals(request.str("code"))) {
                return Backend.refuse("验证码错误");
            }
            store.smsCodes.remove(phone);
            Store.User user = store.byPhone(phone);
            if (user == null) {
                user = store.newUser(phone);
            }
            user.token = Store.newToken();
            user.ryToken = Store.newToken();
            if (user.banned()) {
                // the session is given all the same, so the user can read why and buy credit back
                return Backend.reply(1111, "您已被关进小黑屋", loginData(backend, user));
            }
            return Backend.ok("登录成功", loginData(backend, user));
        });
    }

    /** The LoginSuccessBean: {isreg, user: {token, uid, ry_token, avatarurl}}. */
    static Map<String, Object> loginData(Backend backend, Store.User user) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("token", user.token);
        u.put("uid", user.uid);
        u.put("ry_token", user.ryToken);
        u.put("avatarurl", backend.objectUrl(user.avatarurl));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isreg", user.isreg);
        data.put("user", u);
        return data;
    }
}
