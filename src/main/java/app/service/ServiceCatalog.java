/*
 * Holds a fixed, in-memory catalog of Service entries and hands out lists built from it. The
 * catalog is a single static list that is created on first use, by whichever public method runs
 * first, and is never rebuilt afterwards. getServices returns every entry in insertion order.
 * getRussianServices walks the same list and keeps only entries whose id is 2, 84 or 89. Both
 * public methods return a new ArrayList on each call, so callers can change the returned list
 * without changing the catalog. The Service objects inside are the same instances the catalog
 * holds.
 */
package app.service;

import java.util.ArrayList;
import java.util.List;

import org.rferl.model.entity.Service;

/**
 * Exposes only static members and keeps no per-instance state, so every caller shares the one
 * catalog.
 */
public class ServiceCatalog {
  /**
   * Stays null until populate runs. Both public methods test for null before reading it, which is
   * what triggers the lazy fill. Once filled, it holds 41 entries in the order they are added, and
   * that order is not sorted by id.
   */
  private static List<Service> services;

  /**
   * Builds a fresh ArrayList and copies every catalog reference into it. The first call fills the
   * catalog; later calls only copy.
   */
  public static List<Service> getServices() {
    List<Service> list = new ArrayList<>();
    // The null check must come before addAll. ArrayList.addAll throws NullPointerException when
    // given a null collection, so skipping populate on the first call would fail here.
    if (services == null) {
      populate();
    }
    // Copies references rather than Service objects. Adding to or removing from the returned list
    // leaves the catalog untouched, but changes made through a Service's own methods are seen by
    // every caller.
    list.addAll(services);
    // The result is never empty once populate has run, because the catalog always holds 41
    // entries.
    return list;
  }

  // Services with ids 2, 84 and 89, in catalog order
  public static List<Service> getRussianServices() {
    // Starts empty and is filled in catalog order. Selection depends only on the id, not on the
    // language fields: ids 6, 17, 31, 37, 42, 47, 55, 65, 74 and 81 also carry "Russian" in their
    // language slot but are never picked.
    List<Service> list = new ArrayList<>();
    // Applies the same lazy fill as getServices, so either public method can be the first call.
    if (services == null) {
      populate();
    }
    // Scans every entry once, making the cost proportional to the catalog size. In the shown data
    // the matches sit next to each other, so the result comes out as [2, 84, 89].
    for (Service service : services) {
      // The three tests are separate ifs, not else-ifs. Each shown entry has a single id, so an
      // entry is added at most once per pass.
      if (service.getId() == 2) {
        list.add(service);
      }
      // Id 84 is the entry added straight after id 2, so it lands second in the result.
      if (service.getId() == 84) {
        list.add(service);
      }
      // Id 89 follows 84 in the catalog and lands third. If any of the three ids were removed from
      // populate, the result would simply shrink, with no error.
      if (service.getId() == 89) {
        list.add(service);
      }
    }
    // With the shown data, the result always has exactly three elements, because each of ids 2, 84
    // and 89 appears once in populate.
    return list;
  }

  /**
   * Runs only when services is null. Calling it again would replace the list with new Service
   * instances, and references already handed to callers would point to the old ones.
   */
  private static void populate() {
    // Assigns the new list before any add, so services is already non-null while it is being
    // filled.
    services = new ArrayList<>();
    // Each entry is a positional constructor call. The leading int is the id that
    // getRussianServices tests, and the same number appears again as a string in the
    // twenty-seventh argument (here "8"). The two site URLs share one host and differ only in the
    // path ending, "/mobapp2/" or "/mob-apps.html".
    services.add(new Service(8, "420", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe english", "english", "<analytics-prod-ids>", "EN", "Worldwide", "English", "English", true, false, "RFE/RL ", "EN", "en", "rferl english", "https://www.rferl.org/mobapp2/", false, false, false, true, false, false, false, true, "8", "https://www.rferl.org/mob-apps.html", false, "", false));
    // Here the catalog order leaves id order: id 86 is added before 85, and getServices keeps
    // exactly this sequence.
    services.add(new Service(86, "527", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe bulgarian", "bulgarian", "<analytics-prod-ids>", "BG", "България", "Bulgarian", "Български", true, false, "Радио Свободна Европа", "BG", "bg", "rferl bulgarian", "https://www.svobodnaevropa.bg/mobapp2/", false, false, true, true, false, false, true, true, "86", "https://www.svobodnaevropa.bg/mob-apps.html", false, "", false));
    services.add(new Service(85, "526", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe romanian", "romanian", "<analytics-prod-ids>", "RO", "România", "Romanian", "Română", true, false, "Radio Europa Liberă România", "RO", "ro", "rferl romanian", "https://romania.europalibera.org/mobapp2/", false, false, false, false, false, false, false, true, "85", "https://romania.europalibera.org/mob-apps.html", false, "", false));
    services.add(new Service(90, "499", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe hungarian", "hungarian", "<analytics-prod-ids>", "HU", "Magyarország", "Hungarian", "Magyar nyelv", true, false, "Szabad Európa", "HU", "hu", "rferl hungarian", "https://www.szabadeuropa.hu/mobapp2/", false, false, true, true, false, false, true, true, "90", "https://www.szabadeuropa.hu/mob-apps.html", false, "", false));
    // Id 15 uses the same two-letter code "ro" as id 85 two entries earlier. Entries are told
    // apart by id and by their own short code ("MD" versus "RO"), not by that code.
    services.add(new Service(15, "427", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe moldovan", "moldovan", "<analytics-prod-ids>", "MD", "Moldova", "Romanian", "Română", true, false, "Radio Europa Liberă Moldova", "MD", "ro", "rferl moldovan", "https://moldova.europalibera.org/mobapp2/", false, false, true, true, true, false, true, true, "15", "https://moldova.europalibera.org/mob-apps.html", false, "", false));
    services.add(new Service(11, "423", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe belarusian", "belarusian", "<analytics-prod-ids>", "BR", "Беларусь", "Belarusian", "Беларуская", true, false, "Радыё Свабода ", "BR", "be", "rferl belarusian", "https://www.svaboda.org/mobapp2/", false, true, true, false, true, false, true, false, "11", "https://www.svaboda.org/mob-apps.html", false, "", false));
    // Shares the "uk" code and the "Ukrainian" language slot with id 48. Code that looks entries
    // up by language code can therefore get more than one match.
    services.add(new Service(9, "421", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe ukranian", "ukranian", "<analytics-prod-ids>", "UK", "Україна", "Ukrainian", "Українська", true, false, "Радіо Свобода ", "UK", "uk", "rferl ukrainian", "https://www.radiosvoboda.org/mobapp2/", false, true, true, true, true, false, true, true, "9", "https://www.radiosvoboda.org/mob-apps.html", false, "", false));
    services.add(new Service(49, "508", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe Crimean-Tatar", "Crimean-Tatar", "<analytics-prod-ids>", "CRT", "Qırım", "Crimean-Tatar", "Qırımtatarca", true, false, "Qırım Aqiqat ", "CRT", "crh", "rferl crimea tatar", "https://ktat.krymr.com/mobapp2/", false, true, false, false, false, false, false, false, "49", "https://ktat.krymr.com/mob-apps.html", false, "", false));
    services.add(new Service(48, "509", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe Crimean Ukrainian", "Crimean Ukrainian", "<analytics-prod-ids>", "CRU", "Крим", "Ukrainian", "Українська", true, false, "Крим.Реалії ", "CRU", "uk", "rferl crimea ukrainian", "https://ua.krymr.com/mobapp2/", false, true, false, true, false, false, false, true, "48", "https://ua.krymr.com/mob-apps.html", false, "", false));
    // Id 47 carries "Russian" and "ru", but it is not one of the ids getRussianServices selects.
    services.add(new Service(47, "507", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe Crimean Russian", "Crimean Russian", "<analytics-prod-ids>", "CRR", "Крым", "Russian", "Русский", true, false, "Крым.Реалии ", "CRR", "ru", "rferl crimea russian", "https://ru.krymr.com/mobapp2/", false, true, true, true, true, false, true, true, "47", "https://ru.krymr.com/mob-apps.html", false, "", false));
    services.add(new Service(18, "430", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe Serbo-Croatian", "Serbo-Croatian", "<analytics-prod-ids>", "SC", "Bosna i Hercegovina / Srbija / Crna Gora", "Serbo-Croatian", "Srpskohrvatski", true, false, "Radio Slobodna Evropa ", "SC", "sh", "rferl balkans regional", "https://www.slobodnaevropa.org/mobapp2/", false, false, true, true, true, false, true, true, "18", "https://www.slobodnaevropa.org/mob-apps.html", false, "", false));
    services.add(new Service(24, "435", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe Macedonian", "Macedonian", "<analytics-prod-ids>", "MA", "Северна Македонија", "Macedonian", "Македонски", true, false, "Радио Слободна Европа ", "MA", "mk", "rferl balkans macedonian unit", "https://www.slobodnaevropa.mk/mobapp2/", false, false, true, false, true, false, true, false, "24", "https://www.slobodnaevropa.mk/mob-apps.html", false, "", false));
    services.add(new Service(4, "416", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe Albanian", "Albanian", "<analytics-prod-ids>", "KO", "Kosova", "Albanian", "Shqip", true, false, "Radio Evropa e Lirë ", "KO", "sq", "rferl balkans kosovo unit", "https://www.evropaelire.org/mobapp2/", false, false, true, false, true, false, true, false, "4", "https://www.evropaelire.org/mob-apps.html", false, "", false));
    // Id 2 is the first of the three entries getRussianServices keeps. Its run of eight booleans
    // is the only one in the catalog set true from the second through the eighth position.
    services.add(new Service(2, "414", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe russian", "russian", "<analytics-prod-ids>", "RU", "Россия", "Russian", "Русский", true, false, "Радио Свобода ", "RU", "ru", "rferl russian", "https://www.svoboda.org/mobapp2/", false, true, true, true, true, true, true, true, "2", "https://www.svoboda.org/mob-apps.html", false, "", false));
    // Id 84 uses the same "rferl russian" label as id 2. That label is not unique, so it cannot
    // serve as a key.
    services.add(new Service(84, "543", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe siberia russian", "siberia russian", "<analytics-prod-ids>", "RUSIB", "Сибирь", "Russian", "Русский", true, false, "Сибирь.Реалии", "RUSIB", "ru", "rferl russian", "https://www.sibreal.org/mobapp2/", false, true, false, false, false, false, false, false, "84", "https://www.sibreal.org/mob-apps.html", false, "", false));
    // Id 89 is the third entry with the "rferl russian" label. It ends the contiguous group that
    // getRussianServices returns.
    services.add(new Service(89, "520", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe sever russian", "sever russian", "<analytics-prod-ids>", "RUSEV", "Северо-запад", "Russian", "Русский", true, false, "Север.Реалии", "RUSEV", "ru", "rferl russian", "https://www.severreal.org/mobapp2/", false, true, false, false, false, false, false, false, "89", "https://www.severreal.org/mob-apps.html", false, "", false));
    services.add(new Service(12, "424", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe tatar", "tatar", "<analytics-prod-ids>", "TB", "Татарстан", "Tatar", "Татар", true, false, "Азатлык Радиосы ", "TB", "tt", "rferl tatar-bashkir", "https://www.azatliq.org/mobapp2/", false, true, false, false, false, false, false, false, "12", "https://www.azatliq.org/mob-apps.html", false, "", false));
    // Id 65 has "Russian" and "ru" but a different label and id, so it stays out of the Russian
    // subset.
    services.add(new Service(65, "534", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe tatar russian", "tatar russian", "<analytics-prod-ids>", "TBR", "Средняя Волга", "Russian", "Русский", true, false, "Idel.Реалии", "TBR", "ru", "rferl tatar-bashkir russian", "https://www.idelreal.org/mobapp2/", false, true, false, false, false, false, false, false, "65", "https://www.idelreal.org/mob-apps.html", false, "", false));
    services.add(new Service(74, "535", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe north caucasus russian", "north caucasus russian", "<analytics-prod-ids>", "NCR", "Северный Кавказ", "Russian", "Русский", true, false, "Кавказ.Реалии", "NCR", "ru", "rferl north caucasus russian", "https://www.kavkazr.com/mobapp2/", false, true, false, false, false, false, false, false, "74", "https://www.kavkazr.com/mob-apps.html", false, "", false));
    services.add(new Service(32, "437", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe chechen", "chechen", "<analytics-prod-ids>", "NCC", "Къилбаседан Кавказ", "Chechen", "Нохчийн", true, false, "Маршо Радио ", "NCC", "ce", "rferl north caucasus", "https://www.radiomarsho.com/mobapp2/", false, true, false, false, false, false, false, false, "32", "https://www.radiomarsho.com/mob-apps.html", false, "", false));
    services.add(new Service(16, "428", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe armenian", "armenian", "<analytics-prod-ids>", "AR", "Հայաստան", "Armenian", "Հայերեն", true, false, "«Ազատություն» ռ/կ ", "AR", "hy", "rferl armenian", "https://www.azatutyun.am/mobapp2/", false, false, true, true, true, false, true, true, "16", "https://www.azatutyun.am/mob-apps.html", false, "", false));
    services.add(new Service(17, "429", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe armenian russian", "armenian russian", "<analytics-prod-ids>", "ARR", "Армения", "Russian", "Русский", true, false, "Радио Азатутюн", "ARR", "ru", "rferl armenian russian", "https://rus.azatutyun.am/mobapp2/", false, true, false, false, false, false, false, false, "17", "https://rus.azatutyun.am/mob-apps.html", false, "", false));
    services.add(new Service(1, "413", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe azerbaijani", "azerbaijani", "<analytics-prod-ids>", "AZ", "Azərbaycan", "Azerbaijani", "Azərbaycan", true, false, "Azadlıq Radiosu ", "AZ", "az", "rferl azerbaijani", "https://www.azadliq.org/mobapp2/", false, false, true, true, true, false, true, true, "1", "https://www.azadliq.org/mob-apps.html", false, "", false));
    services.add(new Service(20, "431", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe georgian", "georgian", "<analytics-prod-ids>", "GE", "საქართველო", "Georgian", "ქართული", true, false, "რადიო თავისუფლება ", "GE", "ka", "rferl georgian", "https://www.radiotavisupleba.ge/mobapp2/", false, false, true, true, true, false, true, true, "20", "https://www.radiotavisupleba.ge/mob-apps.html", false, "", false));
    services.add(new Service(31, "436", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe georgian russian", "georgian russian", "<analytics-prod-ids>", "GRU", "Грузия", "Russian", "Русский", true, false, "Эхо Кавказа ", "GRU", "ru", "rferl ekho kavkaza", "https://www.ekhokavkaza.com/mobapp2/", false, true, true, false, true, false, true, false, "31", "https://www.ekhokavkaza.com/mob-apps.html", false, "", false));
    services.add(new Service(3, "415", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe persian", "persian", "<analytics-prod-ids>", "FRD", "\u0627\u06cc\u0631\u0627\u0646", "Persian", "\u0641\u0627\u0631\u0633\u06cc", true, false, "\u0631\u0627\u062f\u06cc\u0648 \u0641\u0631\u062f\u0627 ", "FRD", "fas", "radio farda", "https://www.radiofarda.com/mobapp2/", true, false, true, true, true, true, true, true, "3", "https://www.radiofarda.com/mob-apps.html", false, "", false));
    // Id 82 shares the "radio farda" label with id 3. All eight of its booleans in the middle run
    // are false, as for ids 42 and 45.
    services.add(new Service(82, "542", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe farda english", "farda english", "<analytics-prod-ids>", "FAEN", "Iran", "English", "English", true, false, "Radio Farda", "FAEN", "en", "radio farda", "https://en.radiofarda.com/mobapp2/", false, false, false, false, false, false, false, false, "82", "https://en.radiofarda.com/mob-apps.html", false, "", false));
    services.add(new Service(5, "417", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe kazakh", "kazakh", "<analytics-prod-ids>", "KA", "Қазақстан", "Kazakh", "Қазақ", true, false, "Азаттық  ", "KA", "kk", "rferl kazakh", "https://www.azattyq.org/mobapp2/", false, false, false, true, false, false, false, true, "5", "https://www.azattyq.org/mob-apps.html", false, "", false));
    services.add(new Service(6, "418", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe kazakh russian", "kazakh russian", "<analytics-prod-ids>", "KZR", "Казахстан", "Russian", "Русский", true, false, "Азаттык ", "KZR", "ru", "rferl kazakh russian", "https://rus.azattyq.org/mobapp2/", false, true, false, true, false, false, false, true, "6", "https://rus.azattyq.org/mob-apps.html", false, "", false));
    services.add(new Service(7, "419", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe kyrgyz", "kyrgyz", "<analytics-prod-ids>", "KY", "Кыргызстан", "Kyrgyz", "Кыргызча", true, false, "Азаттык \u03a5налгысы", "KY", "ky", "rferl kyrgyz", "https://www.azattyk.org/mobapp2/", false, false, true, true, true, false, true, true, "7", "https://www.azattyk.org/mob-apps.html", false, "", false));
    services.add(new Service(37, "440", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe kyrgyz russian", "kyrgyz russian", "<analytics-prod-ids>", "KYR", "Киргизия", "Russian", "Русский", true, false, "Радио Азаттык", "KYR", "ru", "rferl kyrgyz russian", "https://rus.azattyk.org/mobapp2/", false, true, true, true, true, false, true, false, "37", "https://rus.azattyk.org/mob-apps.html", false, "", false));
    services.add(new Service(10, "422", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe tajik", "tajik", "<analytics-prod-ids>", "TA", "Тоҷикистон", "Tajik", "Тоҷикӣ", true, false, "Радиои Озодӣ", "TJ", "tg", "rferl tajik", "https://www.ozodi.org/mobapp2/", false, false, true, true, true, true, true, true, "10", "https://www.ozodi.org/mob-apps.html", false, "", false));
    services.add(new Service(42, "442", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe tajik russian", "tajik russian", "<analytics-prod-ids>", "TAR", "Таджикистан", "Russian", "Русский", true, false, "Радио Озоди ", "TJR", "ru", "rfe tajik russian", "https://rus.ozodi.org/mobapp2/", false, false, false, false, false, false, false, false, "42", "https://rus.ozodi.org/mob-apps.html", false, "", false));
    // Id 14 starts the pair of Turkmen entries; its Russian counterpart is id 81, added next. Ids
    // 5/6 and 7/37 are paired the same way.
    services.add(new Service(14, "426", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe turkmen", "turkmen", "<analytics-prod-ids>", "TU", "Türkmenistan", "Turkmen", "Türkmençe", true, false, "Azatlyk Radiosy ", "TU", "tk", "rferl turkmen", "https://www.azathabar.com/mobapp2/", false, true, true, true, true, false, true, true, "14", "https://www.azathabar.com/mob-apps.html", false, "", false));
    services.add(new Service(81, "536", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe turkmen russian", "turkmen russian", "<analytics-prod-ids>", "TUR", "Туркменистан", "Russian", "Русский", true, false, "Радио Азатлык", "TUR", "ru", "rferl turkmen russian", "https://rus.azathabar.com/mobapp2/", false, true, false, false, false, false, false, false, "81", "https://rus.azathabar.com/mob-apps.html", false, "", false));
    services.add(new Service(13, "425", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe uzbek", "uzbek", "<analytics-prod-ids>", "UZ", "O\u02bbzbekiston", "Uzbek", "O\u02bbzbekcha", true, false, "Озодлик радиоси ", "UZ", "uz", "rferl uzbek", "https://www.ozodlik.org/mobapp2/", false, false, true, false, true, false, true, false, "13", "https://www.ozodlik.org/mob-apps.html", false, "", false));
    services.add(new Service(55, "529", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe uzbek russian", "uzbek russian", "<analytics-prod-ids>", "UZR", "Узбекистан", "Russian", "Русский", true, false, "Радио Озодлик", "UZR", "ru", "rferl uzbek russian", "https://rus.ozodlik.org/mobapp2/", false, true, false, false, false, false, false, false, "55", "https://rus.ozodlik.org/mob-apps.html", false, "", false));
    // Id 22's language code carries a region suffix, "fa_AF", rather than a bare language code.
    // Code that splits or compares these codes has to handle both forms.
    services.add(new Service(22, "433", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe afghan dari", "afghan dari", "<analytics-prod-ids>", "DA", "\u0627\u0641\u063a\u0627\u0646\u0633\u062a\u0627\u0646", "Dari", "\u062f\u0631\u06cc", true, false, "\u0631\u0627\u062f\u06cc\u0648 \u0622\u0632\u0627\u062f\u06cc", "DA", "fa_AF", "rferl afghanistan - dari", "https://da.azadiradio.com/mobapp2/", true, false, true, false, true, false, true, false, "22", "https://da.azadiradio.com/mob-apps.html", false, "", false));
    // Id 23 uses "ps_AF" in the same slot, while id 33 two entries later uses "pus" for the same
    // "Pashto" language name. The two entries do not share one code format.
    services.add(new Service(23, "434", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe afghan pashto", "afghan pashto", "<analytics-prod-ids>", "APA", "\u0627\u0641\u063a\u0627\u0646\u0633\u062a\u0627\u0646", "Pashto", "\u067e\u069a\u062a\u0648", true, false, "\u0627\u0632\u0627\u062f\u06cc \u0631\u0627\u062f\u06cc\u0648", "APA", "ps_AF", "rferl afghanistan - pashto", "https://pa.azadiradio.com/mobapp2/", true, false, true, false, true, false, true, false, "23", "https://pa.azadiradio.com/mob-apps.html", false, "", false));
    // Id 45 uses a subdomain of the host used by id 8 for both of its URLs.
    services.add(new Service(45, "495", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe afghan english", "afghan english", "<analytics-prod-ids>", "AFEN", "Afghanistan / Pakistan", "English", "English", true, false, "Gandhara", "AFEN", "en", "rferl gandahara", "https://gandhara.rferl.org/mobapp2/", false, false, false, false, false, false, false, false, "45", "https://gandhara.rferl.org/mob-apps.html", false, "", false));
    services.add(new Service(33, "438", "<analytics-sandbox-id>", "<analytics-dev-id>", "rfe mashaal pashto", "mashaal pashto", "<analytics-prod-ids>", "MPA", "\u067e\u0627\u0643\u0633\u062a\u0627\u0646\u200e", "Pashto", "\u067e\u069a\u062a\u0648", true, false, "\u0645\u0634\u0627\u0644 \u0631\u06d0\u0689\u06cc\u0648 ", "MPA", "pus", "rferl radio mashall", "https://www.mashaalradio.com/mobapp2/", true, false, true, false, true, false, true, false, "33", "https://www.mashaalradio.com/mob-apps.html", false, "", false));
  }
}
