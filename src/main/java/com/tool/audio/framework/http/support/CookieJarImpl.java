/*
 * Stores cookies in memory, keyed by URL host, and OkHttp calls it on each response and request.
 * Both methods are synchronized on the instance, so concurrent calls cannot corrupt the shared map
 * or its lists. Nothing is saved to disk, so cookies last only as long as this object.
 */
package com.tool.audio.framework.http.support;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 内存中的cookie管理：按域名保存服务器返回的cookie，请求时带上未过期的cookie
 */
public class CookieJarImpl implements CookieJar {

    private final Map<String, List<Cookie>> cookieStore = new HashMap<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The key is the exact host string, so each subdomain gets its own list regardless of a
        // cookie's domain attribute.
        List<Cookie> saved = cookieStore.get(url.host());
        if (saved == null) {
            saved = new ArrayList<>();
            cookieStore.put(url.host(), saved);
        }
        for (Cookie cookie : cookies) {
            //同名cookie以新的为准
            Iterator<Cookie> iterator = saved.iterator();
            // Removes every saved cookie with the same name, whatever its path or domain, so at
            // most one cookie per name is kept per host.
            while (iterator.hasNext()) {
                if (iterator.next().name().equals(cookie.name())) {
                    iterator.remove();
                }
            }
            saved.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> saved = cookieStore.get(url.host());
        if (saved != null) {
            long now = System.currentTimeMillis();
            Iterator<Cookie> iterator = saved.iterator();
            while (iterator.hasNext()) {
                Cookie cookie = iterator.next();
                // Expired cookies are removed from storage while reading, so they are cleared only
                // when that host is requested again. Cookies that are still valid are returned
                // only if Cookie.matches accepts the URL.
                if (cookie.expiresAt() < now) {
                    iterator.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
