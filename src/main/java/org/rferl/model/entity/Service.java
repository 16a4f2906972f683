/*
 * Stores four of the constructor's many values and drops the rest, so the other arguments have no
 * effect. AppConfig picks one Service by id and reads these values through it: the locale for the
 * app language, the API address as a default that a stored setting may override, and the rtl flag.
 */
package org.rferl.model.entity;

/**
 * One language service of the catalog. Of the constructor's values the app reads the id, the
 * locale, the API address and the right-to-left flag.
 */
public class Service {
    private final int id;
    private final String locale;
    private final String apiUrl;
    private final boolean rtl;

    public Service(int id, String analyticsId, String analyticsSandboxId, String analyticsDevId, String analyticsName,
                   String name, String analyticsProdIds, String code, String region, String language,
                   String languageNative, boolean enabled, boolean hidden, String siteName, String shortCode,
                   String locale, String reportingName, String apiUrl, boolean rtl, boolean feature1,
                   boolean feature2, boolean feature3, boolean feature4, boolean feature5, boolean feature6,
                   boolean feature7, String serviceKey, String mobileAppsUrl, boolean feature8, String extra,
                   boolean feature9) {
        this.id = id;
        this.locale = locale;
        this.apiUrl = apiUrl;
        this.rtl = rtl;
    }

    public int getId() {
        return id;
    }

    public String getLocale() {
        return locale;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public boolean isRtl() {
        return rtl;
    }
}
