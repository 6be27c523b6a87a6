/*
 * Supplies a fixed notification channel id, "news", used as both id and name.
 */
package app.core.common.model;

public class NotificationChannelConfig {

    public String id() {
        return "news";
    }
}
