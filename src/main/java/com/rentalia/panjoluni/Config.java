/*
 * Package-private string constants for a registration server address, a sender id, a log tag, and
 * an action name with an extra key for carrying a message in an Intent.
 */
package com.rentalia.panjoluni;

public class Config {

    // CONSTANTS
    static final String YOUR_SERVER_URL =  "http://www.community-app.example/gcm_server_files/register.php";

    // Google project id
    static final String GOOGLE_SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Tag used on log messages.
     */
    static final String TAG = "Panjo Luni Message";

    static final String DISPLAY_MESSAGE_ACTION =
            "com.rentalia.panjoluni.DISPLAY_MESSAGE";

    static final String EXTRA_MESSAGE = "message";

}
