/*
 * Resolves the active service afresh on each get() call. It starts from the first entry of
 * ServiceCatalog.getRussianServices(), reads the stored service id with that entry's id as the
 * default, and then takes the catalog entry with the matching id. Every accessor reads that
 * Service, except the logo methods, which return fixed drawables.
 */
package data;

import app.service.ServiceCatalog;

import org.rferl.model.entity.Service;
import org.rferl.ru.R;
import org.rferl.utils.PrefsUtils;

/**
 * The configuration of the service whose id PrefsUtils holds; by default the one this edition
 * serves, the first of ServiceCatalog.getRussianServices().
 */
public class AppConfig {
    private final Service service;

    private AppConfig(Service service) {
        this.service = service;
    }

    public static AppConfig get() {
        // If the stored id matches no entry of getServices, the loop changes nothing and this
        // default is kept.
        Service service = ServiceCatalog.getRussianServices().get(0);
        int serviceId = PrefsUtils.getServiceId(service.getId());
        // The loop has no break, so if several entries share the id, the last one wins.
        for (Service candidate : ServiceCatalog.getServices()) {
            if (candidate.getId() == serviceId)
                service = candidate;
        }
        return new AppConfig(service);
    }

    public boolean isRtl() {
        return service.isRtl();
    }

    public String getLocale() {
        return service.getLocale();
    }

    /**
     * The service's API address, unless the "api_url" setting points elsewhere.
     */
    public String getApiUrl() {
        return PrefsUtils.getApiUrl(service.getApiUrl());
    }

    public int getLogoRes() {
        return R.drawable.logo;
    }

    public int getLogoResInverted() {
        return R.drawable.logo_inverted;
    }
}
