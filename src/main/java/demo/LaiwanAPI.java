/*
 * Tells the Laiwan server that a player has registered or logged in, by requesting laiwanUrl plus
 * the action with the URL-encoded openId as the query. For example, register("a b") asks for
 * ".../register?openId=a+b". Each request runs on an RxJava io thread, so two calls may run at
 * once, and only the reply or error is logged.
 */
package demo;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public class LaiwanAPI {
    public static void register(String openId) {
        send("register", openId);
    }

    public static void login(String openId) {
        send("login", openId);
    }

    static void send(String action, String openId) {
        Observable.fromCallable(() -> {
            URL url = new URL(GameParamsConst.laiwanUrl + action + "?openId=" + URLEncoder.encode(openId, "UTF-8"));
            try (InputStream in = url.openStream()) {
                // The \A delimiter matches only at the start of the input, so next() returns the
                // whole body as one token; an empty body throws here, and that ends up in the
                // error log.
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        }).subscribeOn(Schedulers.io()).subscribe(
                (answer) -> Log.e(UmengUtil.TAG, "laiwan " + action + ":" + answer),
                (e) -> Log.e(UmengUtil.TAG, "laiwan " + action + " error:" + e));
    }
}
