package ges.com.antalyasmartcity.api.models.settings;

/**
 * One module's notification switch from result.notifications. The adapter flips notification
 * as soon as it sends the change and flips it back if the request fails.
 */
public class NotificationModel {

    public int moduleId;

    public String moduleName;

    public boolean notification;

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }
}
