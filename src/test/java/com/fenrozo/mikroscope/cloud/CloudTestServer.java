/*
 * The static url doubles as the started flag: the server and the URL system properties are set
 * once per JVM, and every later start only logs the app out.
 */
package com.fenrozo.mikroscope.cloud;

import com.fenrozo.mikroscope.localdata.dto.Customer;

import java.io.IOException;

import cloudserver.CloudServer;

/**
 * Test helper for every area: runs the cloud stand-in of stubs/cloud in the test JVM (once) and
 * points the app's API and image URLs at it.
 */
public final class CloudTestServer {

    public static final String PASSWORD = "secret";

    private static String url;
    private static int users;

    /** Starts the stand-in if needed and leaves the app logged out, its API client built for the stand-in. Call in @Before. */
    public static synchronized String start() throws IOException {
        if (url == null) {
            // Port 0 lets the server pick a free port, which start returns and the URL embeds.
            url = "http://127.0.0.1:" + CloudServer.start(0);
            System.setProperty("mikroscope.api.url", url + "/api/");
            System.setProperty("mikroscope.images.url", url + "/api/v2/ressources/images/");
        }
        CloudManager.getInstance().setConnectedUser(null);
        return url;
    }

    /** A new address each call: name + n + "@test.org". */
    public static synchronized String newEmail(String name) {
        return name + (++users) + "@test.org";
    }

    /** Signs up a new user (password PASSWORD) through CloudManager and logs it in. */
    public static Customer logInNewUser(String name) throws Exception {
        String email = newEmail(name);
        // The username is the part of the address before '@', for example bob1.
        CloudManager.getInstance().signupAsync(email.substring(0, email.indexOf('@')), email, PASSWORD, "en");
        return CloudManager.getInstance().loginAsync(email, PASSWORD).getResult();
    }
}
