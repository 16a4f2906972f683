/*
 * Pins down the ServiceCatalog contents: 41 services with fixed first and last ids, the
 * right-to-left ones, the Russian subset, and a new list for every caller.
 */
package app.service;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.rferl.model.entity.Service;

public class ServiceCatalogTest {
    private static List<Integer> ids(List<Service> services) {
        return services.stream().map(Service::getId).collect(Collectors.toList());
    }

    @Test
    public void catalogListsAllServicesInDisplayOrderInAFreshList() {
        List<Service> services = ServiceCatalog.getServices();
        assertEquals(41, services.size());
        assertEquals(Arrays.asList(8, 86, 85), ids(services.subList(0, 3)));
        assertEquals(33, (int) services.get(40).getId());
        // Clearing the returned list must not shrink the catalog, so getServices has to hand out a
        // fresh list each time.
        services.clear();
        assertEquals(41, ServiceCatalog.getServices().size());
        assertEquals(Arrays.asList(3, 22, 23, 33),
                ids(ServiceCatalog.getServices().stream().filter(Service::isRtl).collect(Collectors.toList())));
    }

    @Test
    public void russianServicesAreTheThreeInCatalogOrder() {
        assertEquals(Arrays.asList(2, 84, 89), ids(ServiceCatalog.getRussianServices()));
        // Checked after getRussianServices to confirm that call left the full list at 41.
        assertEquals(41, ServiceCatalog.getServices().size());
    }
}
