/*
 * Builds three lookup tables of lower-case strings as public static HashSet fields, all filled
 * while the class initializes. The strings read as a maker name run straight into a model name,
 * such as "samsungsm-a015f" or "xiaomiredmi note 5". The first set is created where it is
 * declared. The other two are blank finals that the static block creates and fills one after the
 * other. Filling is mostly done by calls to StringUtil.addAllToSet, each given the target set and
 * a group of literals, plus a few direct add calls. The three lists are written separately and
 * overlap freely, so one string can be listed for one, two or all three sets.
 */
package unnamed;

import java.util.HashSet;

/**
 * Holds only static state and has no methods. The final modifier blocks subclassing. Since no
 * constructor is declared, the compiler supplies a public no-argument one, but an instance reaches
 * nothing beyond the three static fields.
 */
public final class DeviceModelList {
    /**
     * Created at its declaration, so it already exists when the static block starts using it:
     * field initializers and static blocks run in source order. Here, as on the other two fields,
     * final fixes only the reference. The HashSet behind it can still be changed through add or
     * remove by any code, because the field is public. HashSet has no locking of its own, so
     * changes made while other threads read need outside synchronization.
     */
    public static final HashSet<String> deviceModels = new HashSet<>();
    /**
     * A blank final with no initializer, so the static block must assign it exactly once. Java
     * rejects reading a blank static final by simple name before it is definitely assigned. For
     * that reason the line that creates this set has to stay ahead of the first call below that
     * passes it.
     */
    public static final HashSet<String> secondaryDeviceModels;
    /**
     * Also a blank final, created only after the secondary list is done. The same
     * definite-assignment rule means its new HashSet must come before any call that names it.
     * Nothing links its contents to the other two sets: an entry listed for them is not present
     * here unless it is also written in this section.
     */
    public static final HashSet<String> tertiaryDeviceModels;
    static {
        // The block runs once, on the first use that starts class initialization, such as a first
        // read of any of the three fields (none of them is a compile-time constant). If a call in
        // it throws, initialization fails with ExceptionInInitializerError, and later uses of the
        // class get NoClassDefFoundError. That leaves all three sets out of reach, not only the
        // one being filled. The JVM completes initialization before any other thread can use the
        // class, so a thread that reads afterwards sees the sets as this block left them.
        StringUtil.addAllToSet(deviceModels, "a1alpha", "acerb1-7a0", "acerchromebook r11", "acericonia b1-733");
        // The strings are grouped four to a line only for layout. A HashSet keeps no insertion
        // order and its iteration order is unrelated to the listing, so where a string sits has no
        // effect on lookups. A new entry can go on any line of this set's section. The default
        // HashSet grows by rehashing as it fills, which costs time only during this one-off block.
        StringUtil.addAllToSet(deviceModels, "acert06", "advan5041", "advan5059", "advan5061");
        StringUtil.addAllToSet(deviceModels, "advan5063", "advan5202", "advan6201", "advani4c");
        StringUtil.addAllToSet(deviceModels, "advani55d", "advani7d", "advanm4", "advans40");
        StringUtil.addAllToSet(deviceModels, "advans4t", "advans4z", "advans50d", "advans5e_nxt");
        // Spaces inside an entry are part of the key. A HashSet compares with String.equals, so
        // "advanvandroid e1c 3g" matches only a string with exactly those single spaces. A query
        // with a double space, or with none, would not match.
        StringUtil.addAllToSet(deviceModels, "advans7c", "advanvandroid e1c 3g", "advanvandroid t5c", "akasokingpad r70");
        StringUtil.addAllToSet(deviceModels, "alcatel4034a", "alcatel4055j", "alcatel4060a", "alcatel5001a");
        StringUtil.addAllToSet(deviceModels, "alcatel5001j", "alcatel5001t", "alcatel5001u", "alcatel5002a");
        // Separators differ from entry to entry. "alcatel5002d_eea" uses an underscore while the
        // next line lists "alcatel5024d eea" with a space. Equality is exact, so
        // "alcatel5024d_eea" and "alcatel5024d eea" are different keys, and only the spelling
        // written here can match.
        StringUtil.addAllToSet(deviceModels, "alcatel5002d_eea", "alcatel5002x", "alcatel5003a", "alcatel5003d");
        StringUtil.addAllToSet(deviceModels, "alcatel5003d_eea", "alcatel5003g", "alcatel5010e", "alcatel5010s");
        // "alcatel5024d" and "alcatel5024d eea" are listed side by side. A set lookup has no
        // prefix matching, so the short form does not cover the longer one, and each variant that
        // should match needs its own entry.
        StringUtil.addAllToSet(deviceModels, "alcatel5010x", "alcatel5024a", "alcatel5024d", "alcatel5024d eea");
        StringUtil.addAllToSet(deviceModels, "alcatel5024f_eea", "alcatel5024i", "alcatel5030d eea", "alcatel5030f eea");
        StringUtil.addAllToSet(deviceModels, "alcatel5030u", "alcatel5044c", "alcatel5044r", "alcatel5045a");
        StringUtil.addAllToSet(deviceModels, "alcatel5045t", "alcatel5051j", "alcatel5052k", "alcatel5053d_eea");
        StringUtil.addAllToSet(deviceModels, "alcatel5056a", "alcatel5056d", "alcatel5056n", "alcatel5056w");
        StringUtil.addAllToSet(deviceModels, "alcatel5098o", "alcatel6039a", "alcatel7048x", "alcatel8050e");
        StringUtil.addAllToSet(deviceModels, "alcatel8068", "alcatel9006w", "alcatel9015b", "alcatel9024o");
        // Maker and model run together with no separator, as in "alldocubeiplay 20". Any space is
        // whatever the model part brings with it. A query built with a space between maker and
        // model would therefore miss these entries.
        StringUtil.addAllToSet(deviceModels, "alcatela574bl", "alcatela577vl", "alldocubeiplay 20", "alldocubet701");
        StringUtil.addAllToSet(deviceModels, "allwinnerv90", "amazonkffowi", "amazonkfkawi", "amazonkfonwi");
        StringUtil.addAllToSet(deviceModels, "amgooam508", "amlogick200", "ampea77", "ampea92");
        StringUtil.addAllToSet(deviceModels, "andromaxa26c4h", "andromaxb16c2g", "andromaxb16c2h", "andromaxi46d1g");
        StringUtil.addAllToSet(deviceModels, "archosa70s", "armor50a", "asuschromebook flip c100pa", "asuschromebook flip c302");
        StringUtil.addAllToSet(deviceModels, "asuskb500kg", "asusl001", "asusp01v", "asusp01y");
        StringUtil.addAllToSet(deviceModels, "asusp022", "asusp024", "asusx007d", "asusx008da");
        StringUtil.addAllToSet(deviceModels, "asusx009da", "asusx00ad", "asusx00ada", "asusx00bd");
        StringUtil.addAllToSet(deviceModels, "asusx00dda", "asusx00ddb", "asusx00hd", "asusx00id");
        StringUtil.addAllToSet(deviceModels, "asusx00ld", "asusx00lda", "asusx00ldb", "asusx00pd");
        StringUtil.addAllToSet(deviceModels, "asusx00rd", "asusx00td", "asusx013d", "asusx014d");
        StringUtil.addAllToSet(deviceModels, "asusx017d", "asusz00d", "asusz00ed", "asusz00ld");
        StringUtil.addAllToSet(deviceModels, "asusz00md", "asusz00rd", "asusz00td", "asusz00ud");
        StringUtil.addAllToSet(deviceModels, "asusz00udh", "asusz00yd", "asusz010d", "asusz01bdb");
        // "at&tu304aa" keeps the ampersand as an ordinary character. HashSet keys are plain
        // strings, so characters such as &, +, *, parentheses and dots stay literal and have no
        // special meaning in lookups.
        StringUtil.addAllToSet(deviceModels, "asuszenfone 2e", "at&tu304aa", "at&tu318aa", "axiaqs5509a");
        StringUtil.addAllToSet(deviceModels, "azumim5", "b-magicm55", "bencole9920", "bencole9920_p");
        StringUtil.addAllToSet(deviceModels, "bitelb9504", "bitelbpro", "blackberrybbc100-1", "blackberrysth100-2");
        // "bluc5" is listed here and "bluc5 2019", "bluc5 plus" and "bluc5l" on the next lines.
        // Each is a separate key, because membership needs the whole string to be equal. Taking
        // out one of them does not affect the others.
        StringUtil.addAllToSet(deviceModels, "blackviewa60", "blackviewe7", "bluadvance l5", "bluc5");
        StringUtil.addAllToSet(deviceModels, "bluc5 2019", "bluc5 plus", "bluc5l", "bluc6 2019");
        StringUtil.addAllToSet(deviceModels, "bluc6l", "bluenergy x plus 2", "blug5", "blug60");
        StringUtil.addAllToSet(deviceModels, "blug9", "blulife xl", "blur2", "blustudio g hd lte");
        StringUtil.addAllToSet(deviceModels, "blustudio j1", "blustudio j5", "bluvivo xi", "bmobileax1017");
        // The trailing plus in "bmobileax1076+" and "bmobileax1077+" is part of the key. A query
        // has to end with the same character to match.
        StringUtil.addAllToSet(deviceModels, "bmobileax1076+", "bmobileax1077+", "bmobileax751", "bmobileax821");
        StringUtil.addAllToSet(deviceModels, "bmobileax905", "bq5000g", "bq5060", "bqaquaris c");
        StringUtil.addAllToSet(deviceModels, "bqaquaris x5", "bqbq-6042l", "bqbqru-4072", "caspers20");
        StringUtil.addAllToSet(deviceModels, "caspervia e1c", "caspervia_a1_1", "cats40", "centricg1");
        // Here the maker part itself holds a space ("cherry mobile"). The entries use that spaced
        // form, so a query that joins the same words without the space gives a different string
        // and will not match.
        StringUtil.addAllToSet(deviceModels, "cheersc21", "cherry mobileflare j2s", "cherry mobileflare j3s", "cherry mobileflare lite 3s");
        // "cherry mobileflare_j2_dtv" joins the model words with underscores, while its neighbours
        // use spaces. Both styles are kept as written, and each matches only a query in its own
        // style.
        StringUtil.addAllToSet(deviceModels, "cherry mobileflare p1 mini", "cherry mobileflare s5 lite dtv", "cherry mobileflare s5 mini", "cherry mobileflare_j2_dtv");
        StringUtil.addAllToSet(deviceModels, "cherry mobileh540", "china mobilem653", "china phone5062", "china phonet2");
        StringUtil.addAllToSet(deviceModels, "cloudfonethrill boost", "condorallure m1", "condorplume l4 pro", "coolpad1825");
        StringUtil.addAllToSet(deviceModels, "coolpad3503i mega 3", "coolpad3600i", "coolpad3632a", "coolpadcp3636a");
        StringUtil.addAllToSet(deviceModels, "coolpadcp3705a", "coolpade2", "coolpade2c", "coolpade502");
        StringUtil.addAllToSet(deviceModels, "coolpade560", "coolpade571", "coolpadr108", "cornc4");
        StringUtil.addAllToSet(deviceModels, "cubotj7", "cubotp40", "digiceldl3", "dingdingx11");
        StringUtil.addAllToSet(deviceModels, "domoslate s5", "doogeet3", "doogeex5", "dooprop3");
        StringUtil.addAllToSet(deviceModels, "dtacjoey jet 2", "echomoon", "egreata10", "ekena90");
        // The asterisk in "evercossa74a*" is an ordinary character, not a wildcard.
        // HashSet.contains compares whole strings, so this entry matches only a query that itself
        // ends in an asterisk.
        StringUtil.addAllToSet(deviceModels, "ellipsisqtasun1", "epikk503", "evercossa74a*", "evercossa75 max");
        StringUtil.addAllToSet(deviceModels, "evercossa75a", "evercossj4b", "evercossm40", "evercossm50");
        StringUtil.addAllToSet(deviceModels, "evercossm50 max", "evercossm50 star", "evercossm50a", "evercossm50a max");
        StringUtil.addAllToSet(deviceModels, "evercossm53", "evercossr45", "evercossr50b", "evercosss45");
        StringUtil.addAllToSet(deviceModels, "evercossu50a", "evercossu6", "evercossu60", "evercossu6c");
        StringUtil.addAllToSet(deviceModels, "explayfog", "foxxdl590a", "fujitsuf-01h", "fujitsuf-03h");
        StringUtil.addAllToSet(deviceModels, "fujitsuf-05j", "general mobilegm 5", "general mobilegm 5 plus", "general mobilegm 5 plus d");
        StringUtil.addAllToSet(deviceModels, "general mobilegm 8", "geotela1", "gioneee8", "gioneef6");
        StringUtil.addAllToSet(deviceModels, "gioneem7 power", "gionees10 lite", "gionees10c", "gionees11 lite");
        StringUtil.addAllToSet(deviceModels, "gionees6", "gionees9", "googlepixel 3", "goophonen3");
        StringUtil.addAllToSet(deviceModels, "haierg32", "haierhm-n700-fl", "himaxy11", "hisensef19");
        StringUtil.addAllToSet(deviceModels, "hisensef20", "hisensef8 mini", "hisenseinfinity e30 lite", "hisenseks964");
        StringUtil.addAllToSet(deviceModels, "hisensel678", "hisenset963", "hisenseu962", "hisenseu963");
        StringUtil.addAllToSet(deviceModels, "hisenseu964", "hisenseu965", "homtoms16", "hot peppervle5");
        StringUtil.addAllToSet(deviceModels, "hotwavm5", "hotwavm6", "how1001-g go", "how705-g go");
        // "hphp chromebook 11 g5" holds "hp" twice. The model part written after the maker already
        // starts with the maker's name, and the entry keeps that repetition exactly as listed.
        StringUtil.addAllToSet(deviceModels, "howht-705xs", "hpchromebook x360 11 g1 ee", "hphp chromebook 11 g5", "htcdesire 10 lifestyle");
        StringUtil.addAllToSet(deviceModels, "htcdesire 12s", "htcdesire 530", "htcdesire 626s", "htcdesire 650");
        StringUtil.addAllToSet(deviceModels, "htcdesire 826", "htcwildfire e", "huaweiags-l03", "huaweiags-l09");
        // "huaweiags-l09 mediapad t5" sits next to "huaweiags-l09" from the line above. The longer
        // string is a separate key, not a refinement of the shorter one. Removing either leaves
        // the other in place.
        StringUtil.addAllToSet(deviceModels, "huaweiags-l09 mediapad t5", "huaweiags-w09", "huaweiale-l02", "huaweiale-l21");
        StringUtil.addAllToSet(deviceModels, "huaweiale-l23", "huaweiamn-lx2", "huaweiamn-lx9", "huaweiars-l22");
        StringUtil.addAllToSet(deviceModels, "huaweiath-al00", "huaweiatu-l11", "huaweiatu-l21", "huaweiatu-l22");
        StringUtil.addAllToSet(deviceModels, "huaweiatu-l31", "huaweiatu-l42", "huaweiatu-lx3", "huaweiaum-al20");
        StringUtil.addAllToSet(deviceModels, "huaweiaum-al29", "huaweiaum-l41", "huaweibah2-l09", "huaweibg2-u01");
        StringUtil.addAllToSet(deviceModels, "huaweibg2-u03", "huaweibgo-dl09", "huaweicam-al00", "huaweicam-l03");
        // A descriptive tail such as " honor 4x" is simply more characters of the key. A query
        // needs that whole tail, spaces included, to match.
        StringUtil.addAllToSet(deviceModels, "huaweicam-l21", "huaweiche1-cl20 honor 4x", "huaweicpn-l09", "huaweicro-l22");
        StringUtil.addAllToSet(deviceModels, "huaweicro-l23", "huaweicro-l3", "huaweicro-u00", "huaweidig-l21");
        StringUtil.addAllToSet(deviceModels, "huaweidig-tl10", "huaweidli-al10", "huaweidli-l22", "huaweidli-l42");
        StringUtil.addAllToSet(deviceModels, "huaweidli-tl20", "huaweidra-lx3", "huaweidra-lx5", "huaweidub-lx1");
        StringUtil.addAllToSet(deviceModels, "huaweidub-lx2", "huaweidub-lx3", "huaweifla-lx2", "huaweih1711 ascent xt2");
        StringUtil.addAllToSet(deviceModels, "huaweih1711z", "huaweihw-scl-l32", "huaweijat-l29", "huaweijkm-lx1");
        StringUtil.addAllToSet(deviceModels, "huaweijkm-lx2", "huaweikii-l21", "huaweikii-l22", "huaweikiw-l21");
        StringUtil.addAllToSet(deviceModels, "huaweikiw-l22", "huaweikob-l09", "huaweikob-w09", "huaweildn-l01");
        StringUtil.addAllToSet(deviceModels, "huaweildn-l21", "huaweildn-lx2", "huaweildn-lx3", "huaweildn-tl10");
        StringUtil.addAllToSet(deviceModels, "huaweilld-l21", "huaweilyo-l21", "huaweimed-lx9", "huaweimed-lx9n");
        StringUtil.addAllToSet(deviceModels, "huaweimha-l29", "huaweimrd-lx1", "huaweimrd-lx1f", "huaweimrd-lx2");
        StringUtil.addAllToSet(deviceModels, "huaweimya-l03", "huaweimya-l22", "huaweimya-u29", "huaweip7-l10");
        StringUtil.addAllToSet(deviceModels, "huaweirio-l01", "huaweirio-l02", "huaweirio-l03", "huaweirio-ul00");
        StringUtil.addAllToSet(deviceModels, "huaweiscc-u21", "huaweiscl-l21", "huaweiscl-tl00h", "huaweiscl-u31");
        StringUtil.addAllToSet(deviceModels, "huaweisla-al00", "huaweisla-l02", "huaweisla-l03", "huaweisla-l22");
        StringUtil.addAllToSet(deviceModels, "huaweisla-l23", "huaweistf-al10", "huaweistk-l21", "huaweistk-l22");
        StringUtil.addAllToSet(deviceModels, "huaweistk-lx3", "huaweitrt-l21a", "huaweitrt-l53", "huaweitrt-lx2");
        StringUtil.addAllToSet(deviceModels, "huaweitrt-lx3", "huaweivns-al00", "huaweivog-l29", "huaweiy538");
        StringUtil.addAllToSet(deviceModels, "huaweiy560-l01", "huaweiyal-l21", "hyundaie475", "hyundaie504");
        StringUtil.addAllToSet(deviceModels, "i-mobileiq z bright", "i-mobileiq z pro", "inewv8", "infinixhot 3 lte");
        StringUtil.addAllToSet(deviceModels, "infinixx510", "infinixx5515f", "infinixx573", "infinixx573b");
        StringUtil.addAllToSet(deviceModels, "infinixx608", "infinixx609", "infinixx622", "infinixx627");
        StringUtil.addAllToSet(deviceModels, "infinixx650", "infinixx650b", "infinixx653c", "infinixx657");
        StringUtil.addAllToSet(deviceModels, "infinixx657b", "infinixx657c", "infinixx680", "infinixx680b");
        StringUtil.addAllToSet(deviceModels, "infinixx690b", "infocusm370", "infocusm370i", "intelapollo lake chromebook");
        StringUtil.addAllToSet(deviceModels, "intexaqua lions 2", "intexaqua lions t1", "intexaqua pro 4g", "iproi9556");
        StringUtil.addAllToSet(deviceModels, "itela13", "itela14", "itela15", "itela16");
        StringUtil.addAllToSet(deviceModels, "itela16 plus", "itela22", "itela22 pro", "itela23");
        StringUtil.addAllToSet(deviceModels, "itela23s", "itela32f", "itela41 plus", "itela42 plus");
        StringUtil.addAllToSet(deviceModels, "itela44 power", "itela51", "itelit1409", "itelit1508");
        StringUtil.addAllToSet(deviceModels, "itelitl1508 plus", "itelitl1516 plus", "itell5002", "itell5002p");
        StringUtil.addAllToSet(deviceModels, "itell5503", "itell5503l", "itell5503s", "itell6002p");
        StringUtil.addAllToSet(deviceModels, "itell6005", "itelp11", "itelp13", "itelp13 plus");
        StringUtil.addAllToSet(deviceModels, "itelp32", "itelp41", "itels11", "itels11 plus");
        StringUtil.addAllToSet(deviceModels, "itels31", "itels33", "itelw4003", "itelw5001p");
        StringUtil.addAllToSet(deviceModels, "itelw5005", "itelw5005p", "itelw5504", "itelw5505");
        StringUtil.addAllToSet(deviceModels, "itelw6001", "itelw6002", "itelw6002e", "itelw6003");
        StringUtil.addAllToSet(deviceModels, "itelw6003p", "itelw6004", "itelw6004p", "itelw6501");
        StringUtil.addAllToSet(deviceModels, "itelwish a11", "jingastorm", "karbonna51f", "karbonna51w");
        // "karbonnsmart 4g." ends with a period, and that period is part of the key. A query with
        // no trailing dot gives a different string.
        StringUtil.addAllToSet(deviceModels, "karbonna80", "karbonnk9 smart yuva", "karbonns21", "karbonnsmart 4g.");
        // "ken xin daa6" has spaces inside the maker part and "kenxindav6" has none. They are
        // unrelated keys to the set, each matching only its own exact text.
        StringUtil.addAllToSet(deviceModels, "ken xin daa6", "kenxindav6", "kodaksmartway t1", "kripk6");
        StringUtil.addAllToSet(deviceModels, "kyocera503kc", "kyocerakyv44", "landvos7", "lanixilium x510");
        StringUtil.addAllToSet(deviceModels, "lanixl1400", "lanixx540", "lavaa50", "lavaa79");
        StringUtil.addAllToSet(deviceModels, "lavaa82", "lavaa97 ips", "lavaicon", "lavairis 51");
        StringUtil.addAllToSet(deviceModels, "lavairis 820", "lavairis50", "lavairis702", "lavale9930");
        StringUtil.addAllToSet(deviceModels, "lavalf9810_2gb", "lavalh9810", "lavalh9910", "lavalh9920");
        StringUtil.addAllToSet(deviceModels, "lavalh9930", "lavalh9931", "lavaln9810", "lavaln9910");
        StringUtil.addAllToSet(deviceModels, "lavap7plus", "lavax50 plus", "lavaz51", "lavaz61p");
        StringUtil.addAllToSet(deviceModels, "leagoom5", "leagoot5", "leagooz6", "leecole x821");
        StringUtil.addAllToSet(deviceModels, "lenovoa1000", "lenovoa1000m", "lenovoa2016a40 b", "lenovoa2016b30");
        StringUtil.addAllToSet(deviceModels, "lenovoa2020a40", "lenovoa6000", "lenovoa6010", "lenovoa6020136");
        StringUtil.addAllToSet(deviceModels, "lenovoa6020a40", "lenovoa6020a46", "lenovoa6600a40", "lenovoa6600d40");
        StringUtil.addAllToSet(deviceModels, "lenovoa7000", "lenovoa7020a48", "lenovoa7700", "lenovok10a40");
        StringUtil.addAllToSet(deviceModels, "lenovok33 a48", "lenovok33a42", "lenovok33b36", "lenovok53a48");
        // Parentheses are literal characters in "lenovomoto g (5s)". The space before the opening
        // parenthesis has to be present in a query as well.
        StringUtil.addAllToSet(deviceModels, "lenovok53b36", "lenovol19111", "lenovol38011", "lenovomoto g (5s)");
        StringUtil.addAllToSet(deviceModels, "lenovop1a42", "lenovotb-7305i", "lenovotb-7703x", "lenovotb-8504x");
        StringUtil.addAllToSet(deviceModels, "lenovotb-8505f", "lenovotb-8505x", "lenovotb-8705fs", "lenovotb-x103f");
        StringUtil.addAllToSet(deviceModels, "lenovotb-x104f", "lenovotb-x304f", "lenovotb-x304l", "lenovotb-x505f");
        StringUtil.addAllToSet(deviceModels, "lenovotb-x505l", "lenovotb-x505x", "lenovotb2-x30f", "lenovotb2-x30l");
        StringUtil.addAllToSet(deviceModels, "lenovotb3-710i", "lenovotb3-850f", "lenovotb3-850m", "lenovoyt-x705l");
        StringUtil.addAllToSet(deviceModels, "lenovoyt3-850f", "lenovoyt3-850m", "lenovoyt3-x50f", "lenovoyt3-x50l");
        StringUtil.addAllToSet(deviceModels, "lenovoyt3-x50m", "lenovoz90a40", "lephonew10", "lephonew7");
        StringUtil.addAllToSet(deviceModels, "lgd213", "lgd620", "lgd722", "lgd724");
        StringUtil.addAllToSet(deviceModels, "lge975", "lgf570s", "lgf620k", "lgf620l");
        StringUtil.addAllToSet(deviceModels, "lgf670k", "lgf670l", "lgf670s", "lgf750k");
        StringUtil.addAllToSet(deviceModels, "lgh340", "lgh440", "lgh525", "lgh631");
        StringUtil.addAllToSet(deviceModels, "lgh635", "lgh932", "lgk-200", "lgk120");
        StringUtil.addAllToSet(deviceModels, "lgk350", "lgk371", "lgk373", "lgk410");
        StringUtil.addAllToSet(deviceModels, "lgk420", "lgk500", "lgk520", "lgk530");
        StringUtil.addAllToSet(deviceModels, "lgk535", "lgk540", "lgl158vl", "lgl322dl");
        StringUtil.addAllToSet(deviceModels, "lglg-f500k", "lglg-f650k", "lglg-k332", "lglg-m150");
        StringUtil.addAllToSet(deviceModels, "lglg-m151", "lglg-m160", "lglg-m200", "lglg-m250");
        StringUtil.addAllToSet(deviceModels, "lglg-m320", "lglg-m320g", "lglg-m700", "lglgl44vl");
        StringUtil.addAllToSet(deviceModels, "lglgl555dl", "lglgls676", "lglgm-k120l", "lglgm-m700");
        StringUtil.addAllToSet(deviceModels, "lglgm-x600k", "lglgm-x600l", "lglgms428", "lglm-g850");
        StringUtil.addAllToSet(deviceModels, "lglm-q720", "lglm-t600", "lglm-x120", "lglm-x210");
        // "lglm-x210(g)" puts its parenthesis directly after the code with no space, unlike some
        // entries elsewhere. Spacing around punctuation follows each literal, not a common rule.
        StringUtil.addAllToSet(deviceModels, "lglm-x210(g)", "lglm-x210apm", "lglm-x210cm", "lglm-x210cmr");
        StringUtil.addAllToSet(deviceModels, "lglm-x210lmw", "lglm-x210vpp", "lglm-x220", "lglm-x220n");
        StringUtil.addAllToSet(deviceModels, "lglm-x320", "lglm-x410l", "lglm-x410s", "lglm-x415k");
        StringUtil.addAllToSet(deviceModels, "lglm-x415l", "lglm-x420", "lglm-x430", "lglm211bl");
        StringUtil.addAllToSet(deviceModels, "lglml212vl", "lglml413dl", "lglml414dl", "lgm153");
        StringUtil.addAllToSet(deviceModels, "lgm154", "lgm257", "lgm327", "lgm400");
        StringUtil.addAllToSet(deviceModels, "lgm430", "lgmp260", "lgms210", "lgms330");
        StringUtil.addAllToSet(deviceModels, "lgms550", "lgms631", "lgtp260", "lgtp450");
        StringUtil.addAllToSet(deviceModels, "lgv410", "lgv495", "lgv533", "lgvk410");
        // The dots in "lgx410.f" and "lgx410.fgn" are plain characters, so those two strings are
        // separate keys. Neither covers "lgx410(fg)", which uses parentheses for what looks like
        // the same suffix.
        StringUtil.addAllToSet(deviceModels, "lgvk810", "lgvs501", "lgx410(fg)", "lgx410.f");
        StringUtil.addAllToSet(deviceModels, "lgx410.fgn", "logicoml-ement 505", "lunag60", "lyfls-4505");
        StringUtil.addAllToSet(deviceModels, "lyfls-4508", "lyfls-5016", "lyfls-5018", "m-horsep1");
        StringUtil.addAllToSet(deviceModels, "m-techacepro 4g", "m-techeros smart", "m4telm4 ss4456", "m4telss4453");
        StringUtil.addAllToSet(deviceModels, "m4telss4458", "masstelfami hapi10", "massteln6", "masstelx9");
        StringUtil.addAllToSet(deviceModels, "maxwestnitro 5p", "mediatekmtk8173 chromebook", "meiigoom1", "meizuc9");
        StringUtil.addAllToSet(deviceModels, "meizum6", "micromaxa62", "micromaxa67", "micromaxhs2");
        StringUtil.addAllToSet(deviceModels, "micromaxione", "micromaxq306", "micromaxq397", "micromaxq4001");
        // "micromaxq402" and "micromaxq402+ bharat 2 plus" are both listed. The plus sign and the
        // trailing words make the second one a different key, so a lookup of the short code
        // matches only the short entry.
        StringUtil.addAllToSet(deviceModels, "micromaxq4002", "micromaxq402", "micromaxq402+ bharat 2 plus", "micromaxq4101");
        StringUtil.addAllToSet(deviceModels, "micromaxq416", "micromaxq465", "micromaxyu4711", "mitoa17");
        StringUtil.addAllToSet(deviceModels, "mitoa19 1gb", "mitoa350", "mitoa880", "mitoa990");
        StringUtil.addAllToSet(deviceModels, "mlsiqd10s", "mobellnova p3", "mobicelastro", "mobicelswitch go");
        StringUtil.addAllToSet(deviceModels, "mobiistarlai zoro 3", "mobiistarprime x1", "motorolae2", "motorolamoto c plus");
        // "motorolamoto e (4) plus" has a space before the parenthesis and "motorolamoto e(4)" has
        // none. A query gets only the exact spacing of the entry it should hit, so both patterns
        // appear in this set.
        StringUtil.addAllToSet(deviceModels, "motorolamoto e", "motorolamoto e (4) plus", "motorolamoto e(4)", "motorolamoto e(7) plus");
        StringUtil.addAllToSet(deviceModels, "motorolamoto e5", "motorolamoto e5 cruise", "motorolamoto e5 go", "motorolamoto e5 play");
        StringUtil.addAllToSet(deviceModels, "motorolamoto e5 plus", "motorolamoto e6", "motorolamoto e6 play", "motorolamoto e6s");
        StringUtil.addAllToSet(deviceModels, "motorolamoto g (4)", "motorolamoto g (5) plus", "motorolamoto g play", "motorolamoto g(8) power lite");
        StringUtil.addAllToSet(deviceModels, "motorolamoto g(9)", "motorolamoto g5", "motorolamoto g6 play", "motorolamoto g7 play");
        StringUtil.addAllToSet(deviceModels, "motorolamoto g7 power", "motorolamoto g9 play", "motorolamoto x play", "motorolamotog3");
        StringUtil.addAllToSet(deviceModels, "motorolamotog3-te", "motorolaone", "motorolaone fusion", "motorolaxt1021");
        StringUtil.addAllToSet(deviceModels, "motorolaxt1032", "motorolaxt1033", "motorolaxt1039", "motorolaxt1040");
        StringUtil.addAllToSet(deviceModels, "motorolaxt1058", "motorolaxt1063", "motorolaxt1068", "motorolaxt1069");
        StringUtil.addAllToSet(deviceModels, "motorolaxt1078", "motorolaxt1528", "motorolaxt1562", "motorolaxt1563");
        StringUtil.addAllToSet(deviceModels, "motorolaxt1580", "motorolaxt1609", "motorolaxt1706", "motorolaxt1920dl");
        StringUtil.addAllToSet(deviceModels, "motorolaxt1925", "motorolaxt2005dl", "multilaserf 3g", "multilaserg");
        StringUtil.addAllToSet(deviceModels, "multilaserg max", "multilaserg pro", "multilaserm7sqc plus", "multilaserms40g");
        StringUtil.addAllToSet(deviceModels, "multilaserms40s", "multilaserms45s a6", "multilaserms50g", "multilaserms50l");
        StringUtil.addAllToSet(deviceModels, "multilaserms60f plus", "mxqm10", "myphonefun 6", "myphonemy96 dtv");
        StringUtil.addAllToSet(deviceModels, "myphonemya17", "myphonemyg1", "myphonemyxi1 plus", "myphonemyxi1 pro");
        StringUtil.addAllToSet(deviceModels, "myphonepocket pro", "neffosc5 plus", "neffosy5i", "neffosy5s");
        StringUtil.addAllToSet(deviceModels, "neffosy6", "ngmforward ruby", "ngmspirit", "nokia1.3");
        // "nokia2", "nokia2 v", "nokia2.1" and "nokia2.2" are four separate keys. A lookup for any
        // one of them is unaffected by the others.
        StringUtil.addAllToSet(deviceModels, "nokia2", "nokia2 v", "nokia2.1", "nokia2.2");
        StringUtil.addAllToSet(deviceModels, "nokia3.1 a", "nokia3.1 c", "nokia3.2", "nokia4.2");
        StringUtil.addAllToSet(deviceModels, "nokia6.1 plus", "nokia7 plus", "nokiac1", "nokiac2");
        StringUtil.addAllToSet(deviceModels, "nokiata-1021", "nokiata-1027", "nokiata-1033", "nokiata-1044");
        StringUtil.addAllToSet(deviceModels, "nokiata-1053", "nomus30", "nuum2", "obiwolverine s501");
        StringUtil.addAllToSet(deviceModels, "opal4s", "oppoa1601", "oppoa33", "oppoa33f");
        StringUtil.addAllToSet(deviceModels, "oppoa33fw neo 7s", "oppoa33m", "oppoa37f", "oppoa37fw");
        StringUtil.addAllToSet(deviceModels, "oppoa53m", "oppoa57", "oppocph1609", "oppocph1717");
        StringUtil.addAllToSet(deviceModels, "oppocph1723", "oppocph1725", "oppocph1727", "oppocph1729");
        StringUtil.addAllToSet(deviceModels, "oppocph1801", "oppocph1803", "oppocph1823", "oppocph1901");
        StringUtil.addAllToSet(deviceModels, "oppocph1909", "oppocph1911", "oppocph1923", "oppocph1937");
        StringUtil.addAllToSet(deviceModels, "oppocph1943", "oppocph1969", "oppocph2015", "oppocph2059");
        StringUtil.addAllToSet(deviceModels, "oppocph2061", "oppocph2083", "oppocph2095", "oppocph2121");
        StringUtil.addAllToSet(deviceModels, "oppocph2127", "oppocph2137", "oppof1f", "oppof1w");
        StringUtil.addAllToSet(deviceModels, "oppopafm00", "oppopcdm10", "oppor7kf", "oppor7plusf");
        StringUtil.addAllToSet(deviceModels, "oppor829", "optus5056i", "orbicrc555l", "oryxm10b");
        StringUtil.addAllToSet(deviceModels, "oukitelc15 pro", "oukitelc3 3g", "oukitelu2", "panasonicp85 nxt");
        StringUtil.addAllToSet(deviceModels, "panasonicp9", "panasonicp95", "pantechim-100s", "philcopcs01");
        StringUtil.addAllToSet(deviceModels, "philcopcs02", "pipom9s", "polaroidl10", "polytronr2407");
        StringUtil.addAllToSet(deviceModels, "positivoq20", "positivos430", "positivos509", "positivos510");
        // "positivotwist (2018)" carries its parentheses and inner space as part of the key. The
        // other "positivotwist" entries nearby each match only their own full text.
        StringUtil.addAllToSet(deviceModels, "positivotwist (2018)", "positivotwist 2", "positivotwist 2 pro", "positivotwist metal 32gb");
        StringUtil.addAllToSet(deviceModels, "positivotwist se", "prestigiopsp3471duo", "q-smarts32", "q-smarts33d");
        StringUtil.addAllToSet(deviceModels, "qmobileblack two", "qmobileenergy x1", "qmobileenergy x2", "qmobilei6 metal one");
        StringUtil.addAllToSet(deviceModels, "qmobilei8i", "qmobilei8i 2019", "qmobilei8i pro", "qmobilelt100");
        StringUtil.addAllToSet(deviceModels, "qmobilex700 pro ii", "qualgt31", "quantummini", "razerphone");
        StringUtil.addAllToSet(deviceModels, "rcarct6613w23p", "rcarct6b06p23", "rcarltp5049c", "realmermx1801");
        StringUtil.addAllToSet(deviceModels, "realmermx1811", "realmermx1851", "realmermx1911", "realmermx1925");
        StringUtil.addAllToSet(deviceModels, "realmermx1941", "realmermx1971", "realmermx2020", "realmermx2030");
        StringUtil.addAllToSet(deviceModels, "realmermx2101", "realmermx2103", "realmermx2195", "ruios5506");
        // "s colormate 10" starts with a single letter and a space. The maker part can be as short
        // as one character, so no fixed-length prefix can be relied on to split maker from model.
        StringUtil.addAllToSet(deviceModels, "s colormate 10", "safaricomneon storm", "samsungchromebook 3", "samsunggt-i9500");
        StringUtil.addAllToSet(deviceModels, "samsunggt-i9505", "samsunggt-i9507v", "samsunggt-i9515", "samsungj701f");
        StringUtil.addAllToSet(deviceModels, "samsungj701m", "samsungsc-01h", "samsungsc-04j", "samsungsch i545");
        StringUtil.addAllToSet(deviceModels, "samsungscv46", "samsungsgh-i337m", "samsungsgh-t769", "samsungshv-e300s");
        // Model codes are listed suffix by suffix because the set has no pattern matching. For
        // example, "samsungsm-a015f" does not cover "samsungsm-a015a" or "samsungsm-a015az", so
        // each variant meant to match must be written out in full.
        StringUtil.addAllToSet(deviceModels, "samsungsm-a013f", "samsungsm-a013g", "samsungsm-a013m", "samsungsm-a015a");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a015az", "samsungsm-a015f", "samsungsm-a015g", "samsungsm-a015m");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a015t1", "samsungsm-a015v", "samsungsm-a102n", "samsungsm-a102u");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a102u1", "samsungsm-a102w", "samsungsm-a105f", "samsungsm-a105fn");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a105g", "samsungsm-a105m", "samsungsm-a107f", "samsungsm-a107m");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a115a", "samsungsm-a115ap", "samsungsm-a115az", "samsungsm-a115f");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a115m", "samsungsm-a115u", "samsungsm-a115u1", "samsungsm-a115w");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a202f", "samsungsm-a202k", "samsungsm-a205f", "samsungsm-a205fn");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a205g", "samsungsm-a205gn", "samsungsm-a205s", "samsungsm-a205u");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a205w", "samsungsm-a205yn", "samsungsm-a2070", "samsungsm-a207f");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a207m", "samsungsm-a217f", "samsungsm-a217m", "samsungsm-a260g");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a300f", "samsungsm-a300fu", "samsungsm-a300h", "samsungsm-a300m");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a300y", "samsungsm-a305f", "samsungsm-a305fn", "samsungsm-a305g");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a305gn", "samsungsm-a305gt", "samsungsm-a307fn", "samsungsm-a307g");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a307gn", "samsungsm-a307gt", "samsungsm-a310f", "samsungsm-a310m");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a310n0", "samsungsm-a310y", "samsungsm-a320f", "samsungsm-a320fl");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a320y", "samsungsm-a405fn", "samsungsm-a415f", "samsungsm-a5000");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a500f", "samsungsm-a500fu", "samsungsm-a500g", "samsungsm-a500h");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a500k", "samsungsm-a500l", "samsungsm-a500m", "samsungsm-a500w");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a5100", "samsungsm-a5108", "samsungsm-a510f", "samsungsm-a510l");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a510m", "samsungsm-a510s", "samsungsm-a510y", "samsungsm-a520f");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a520s", "samsungsm-a520w", "samsungsm-a530f", "samsungsm-a600f");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a600fn", "samsungsm-a600g", "samsungsm-a600n", "samsungsm-a6050");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a605f", "samsungsm-a605fn", "samsungsm-a605g", "samsungsm-a605gn");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a605k", "samsungsm-a700", "samsungsm-a700fd", "samsungsm-a700l");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a700s", "samsungsm-a705fn", "samsungsm-a7100", "samsungsm-a7108");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a710f", "samsungsm-a710k", "samsungsm-a710m", "samsungsm-a710s");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a710y", "samsungsm-a715f", "samsungsm-a720f", "samsungsm-a730f");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a750f", "samsungsm-a750fn", "samsungsm-a750g", "samsungsm-a750gn");
        StringUtil.addAllToSet(deviceModels, "samsungsm-a910f", "samsungsm-a920f", "samsungsm-c5000", "samsungsm-c7010");
        StringUtil.addAllToSet(deviceModels, "samsungsm-c7100", "samsungsm-c710f", "samsungsm-c9000", "samsungsm-c900f");
        StringUtil.addAllToSet(deviceModels, "samsungsm-e500h", "samsungsm-e500m", "samsungsm-e700f", "samsungsm-e700h");
        StringUtil.addAllToSet(deviceModels, "samsungsm-e700m", "samsungsm-g360t1", "samsungsm-g360v", "samsungsm-g361h");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g361hu", "samsungsm-g36m", "samsungsm-g390f", "samsungsm-g390y");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g530bt", "samsungsm-g530f", "samsungsm-g530fz", "samsungsm-g530h");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g530m", "samsungsm-g530t1", "samsungsm-g530w", "samsungsm-g531bt");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g531h", "samsungsm-g531m", "samsungsm-g532f", "samsungsm-g532g");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g532m", "samsungsm-g532mt", "samsungsm-g5500", "samsungsm-g550fy");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g550t", "samsungsm-g550t1", "samsungsm-g5510", "samsungsm-g5520");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g5528", "samsungsm-g5700", "samsungsm-g570f", "samsungsm-g570m");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g570y", "samsungsm-g6000", "samsungsm-g600fy", "samsungsm-g600s");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g610f", "samsungsm-g610k", "samsungsm-g610l", "samsungsm-g610m");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g610s", "samsungsm-g610y", "samsungsm-g611f", "samsungsm-g611ff");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g611k", "samsungsm-g611l", "samsungsm-g611mt", "samsungsm-g611s");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g615f", "samsungsm-g615fu", "samsungsm-g750a", "samsungsm-g800f");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g800h", "samsungsm-g903f", "samsungsm-g903m", "samsungsm-g903w");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g920f", "samsungsm-g920l", "samsungsm-g920s", "samsungsm-g920v");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g925i", "samsungsm-g925s", "samsungsm-g928f", "samsungsm-g928g");
        StringUtil.addAllToSet(deviceModels, "samsungsm-g928i", "samsungsm-g930f", "samsungsm-g970f", "samsungsm-g970u");
        // Entries such as "samsungsm-g970u" and "samsungsm-g970u1" differ only by a trailing
        // digit. They are still separate keys, so dropping the shorter one does not stop the
        // longer one from matching.
        StringUtil.addAllToSet(deviceModels, "samsungsm-g970u1", "samsungsm-g975u", "samsungsm-g986u", "samsungsm-j100vpp");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j105b", "samsungsm-j105f", "samsungsm-j105h", "samsungsm-j105m");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j105y", "samsungsm-j106b", "samsungsm-j106f", "samsungsm-j106h");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j106m", "samsungsm-j111f", "samsungsm-j111m", "samsungsm-j120a");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j120f", "samsungsm-j120fn", "samsungsm-j120g", "samsungsm-j120h");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j120m", "samsungsm-j200bt", "samsungsm-j200f", "samsungsm-j200g");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j200gu", "samsungsm-j200m", "samsungsm-j210f", "samsungsm-j250f");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j250g", "samsungsm-j250m", "samsungsm-j250y", "samsungsm-j260a");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j260az", "samsungsm-j260fu", "samsungsm-j260m", "samsungsm-j260mu");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j260t1", "samsungsm-j260y", "samsungsm-j3110", "samsungsm-j3119");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j3119s", "samsungsm-j320a", "samsungsm-j320az", "samsungsm-j320f");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j320fn", "samsungsm-j320g", "samsungsm-j320h", "samsungsm-j320m");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j320n0", "samsungsm-j320vpp", "samsungsm-j320w8", "samsungsm-j320y");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j327a", "samsungsm-j327f", "samsungsm-j327p", "samsungsm-j327r4");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j327t", "samsungsm-j327t1", "samsungsm-j327u", "samsungsm-j327v");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j327vpp", "samsungsm-j327w", "samsungsm-j3300", "samsungsm-j3308");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j330f", "samsungsm-j330fn", "samsungsm-j330g", "samsungsm-j330l");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j330n", "samsungsm-j336az", "samsungsm-j337a", "samsungsm-j337az");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j337p", "samsungsm-j337r7", "samsungsm-j337t", "samsungsm-j337u");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j337v", "samsungsm-j337vpp", "samsungsm-j337w", "samsungsm-j400f");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j400g", "samsungsm-j400m", "samsungsm-j410f", "samsungsm-j410g");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j415f", "samsungsm-j415fn", "samsungsm-j415g", "samsungsm-j415gn");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j415n", "samsungsm-j5007", "samsungsm-j5008", "samsungsm-j500f");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j500fn", "samsungsm-j500g", "samsungsm-j500h", "samsungsm-j500m");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j500n0", "samsungsm-j5108", "samsungsm-j510f", "samsungsm-j510fn");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j510fq", "samsungsm-j510gn", "samsungsm-j510h", "samsungsm-j510k");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j510l", "samsungsm-j510mn", "samsungsm-j510s", "samsungsm-j510un");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j530f", "samsungsm-j530fm", "samsungsm-j530g", "samsungsm-j530k");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j530s", "samsungsm-j530y", "samsungsm-j530ym", "samsungsm-j600f");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j600fn", "samsungsm-j600g", "samsungsm-j600gf", "samsungsm-j600gt");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j600l", "samsungsm-j610f", "samsungsm-j610fn", "samsungsm-j610g");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j7008", "samsungsm-j700f", "samsungsm-j700h", "samsungsm-j700k");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j700m", "samsungsm-j700p", "samsungsm-j700t", "samsungsm-j700t1");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j701m", "samsungsm-j701mt", "samsungsm-j710f", "samsungsm-j710fn");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j710fq", "samsungsm-j710gn", "samsungsm-j710k", "samsungsm-j710mn");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j720f", "samsungsm-j720m", "samsungsm-j727az", "samsungsm-j727s");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j730f", "samsungsm-j730fm", "samsungsm-j730g", "samsungsm-j730gm");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j730k", "samsungsm-j737a", "samsungsm-j737p", "samsungsm-j737s");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j737t", "samsungsm-j737t1", "samsungsm-j737u", "samsungsm-j810f");
        StringUtil.addAllToSet(deviceModels, "samsungsm-j810g", "samsungsm-j810gf", "samsungsm-j810m", "samsungsm-j810y");
        StringUtil.addAllToSet(deviceModels, "samsungsm-m013f", "samsungsm-m015g", "samsungsm-m105f", "samsungsm-m105g");
        StringUtil.addAllToSet(deviceModels, "samsungsm-m105m", "samsungsm-m107f", "samsungsm-m115f", "samsungsm-m115m");
        StringUtil.addAllToSet(deviceModels, "samsungsm-m205g", "samsungsm-m205m", "samsungsm-m215f", "samsungsm-m515f");
        StringUtil.addAllToSet(deviceModels, "samsungsm-n7505", "samsungsm-n900", "samsungsm-n9005", "samsungsm-n9200");
        StringUtil.addAllToSet(deviceModels, "samsungsm-n9208", "samsungsm-n920c", "samsungsm-n920i", "samsungsm-n920k");
        StringUtil.addAllToSet(deviceModels, "samsungsm-n920l", "samsungsm-n920s", "samsungsm-n920t", "samsungsm-n920v");
        StringUtil.addAllToSet(deviceModels, "samsungsm-n950f", "samsungsm-n950n", "samsungsm-n960w", "samsungsm-n976b");
        StringUtil.addAllToSet(deviceModels, "samsungsm-p205", "samsungsm-p350", "samsungsm-p355", "samsungsm-p355m");
        StringUtil.addAllToSet(deviceModels, "samsungsm-p355y", "samsungsm-p555", "samsungsm-p5550", "samsungsm-p555m");
        StringUtil.addAllToSet(deviceModels, "samsungsm-p580", "samsungsm-p585", "samsungsm-p585m", "samsungsm-p585y");
        StringUtil.addAllToSet(deviceModels, "samsungsm-s102dl", "samsungsm-s111dl", "samsungsm-s115dl", "samsungsm-s260dl");
        StringUtil.addAllToSet(deviceModels, "samsungsm-s327vl", "samsungsm-s337tl", "samsungsm-s357bl", "samsungsm-s367vl");
        StringUtil.addAllToSet(deviceModels, "samsungsm-s727a", "samsungsm-s727s", "samsungsm-s727t", "samsungsm-s727t1");
        StringUtil.addAllToSet(deviceModels, "samsungsm-s727vl", "samsungsm-s737tl", "samsungsm-s920l", "samsungsm-t-395");
        StringUtil.addAllToSet(deviceModels, "samsungsm-t280", "samsungsm-t285", "samsungsm-t285m", "samsungsm-t285yd");
        StringUtil.addAllToSet(deviceModels, "samsungsm-t290", "samsungsm-t295", "samsungsm-t330", "samsungsm-t335");
        StringUtil.addAllToSet(deviceModels, "samsungsm-t350", "samsungsm-t355", "samsungsm-t355y", "samsungsm-t357t");
        StringUtil.addAllToSet(deviceModels, "samsungsm-t365", "samsungsm-t375s", "samsungsm-t377a", "samsungsm-t377p");
        StringUtil.addAllToSet(deviceModels, "samsungsm-t377t", "samsungsm-t377v", "samsungsm-t377w", "samsungsm-t378v");
        StringUtil.addAllToSet(deviceModels, "samsungsm-t380", "samsungsm-t385", "samsungsm-t385k", "samsungsm-t385l");
        StringUtil.addAllToSet(deviceModels, "samsungsm-t385m", "samsungsm-t387p", "samsungsm-t387t", "samsungsm-t387v");
        StringUtil.addAllToSet(deviceModels, "samsungsm-t387w", "samsungsm-t38vk", "samsungsm-t395", "samsungsm-t500");
        StringUtil.addAllToSet(deviceModels, "samsungsm-t505", "samsungsm-t510", "samsungsm-t515", "samsungsm-t530");
        StringUtil.addAllToSet(deviceModels, "samsungsm-t531", "samsungsm-t550", "samsungsm-t555", "samsungsm-t555s");
        StringUtil.addAllToSet(deviceModels, "samsungsm-t560nu", "samsungsm-t567v", "samsungsm-t580", "samsungsm-t583");
        StringUtil.addAllToSet(deviceModels, "samsungsm-t585", "samsungsm-t590", "samsungsm-t595", "samsungsm-t595n");
        StringUtil.addAllToSet(deviceModels, "samsungsm-t597p", "samsungsm-t597v", "samsungsm-t670", "samsungsm-t705");
        StringUtil.addAllToSet(deviceModels, "samsungsm-t715y", "samsungsm-t719y", "samsungsm-t800", "samsungsm-t805");
        StringUtil.addAllToSet(deviceModels, "samsungsm-t805y", "samsungsm-t810", "samsungsm-t813", "samsungsph-l720");
        StringUtil.addAllToSet(deviceModels, "sempgo3c", "servicomsmart xl ii", "sharp507sh", "sharp603sh");
        StringUtil.addAllToSet(deviceModels, "sharp906sh", "sharps1", "sharpsh-04g", "sharpshv38");
        // "sky devicesplatinum 4.0" holds a space inside the maker part and a dot in the version.
        // Both are literal, so a query has to keep each one exactly.
        StringUtil.addAllToSet(deviceModels, "sharpshv40", "sharpx1", "sky deviceselite a5", "sky devicesplatinum 4.0");
        StringUtil.addAllToSet(deviceModels, "sky devicesplatinum f5", "smartfrenandromax a16c3h", "smartfrenandromax a36c5h", "smartfrenandromax b26d2h");
        StringUtil.addAllToSet(deviceModels, "sonyc5503", "sonyd2306", "sonyd2403", "sonyd2502");
        StringUtil.addAllToSet(deviceModels, "sonyd2533", "sonyd5322", "sonye2353", "sonyericssonc6603");
        StringUtil.addAllToSet(deviceModels, "sonyf5122", "sonyf8331", "sonyg8231", "sonys0-04g");
        StringUtil.addAllToSet(deviceModels, "sonyso-01j", "sonyso-04h", "sonyso-04j", "sonysov35");
        StringUtil.addAllToSet(deviceModels, "sonysov36", "sonyxperia z1", "spcl52", "spicef305");
        StringUtil.addAllToSet(deviceModels, "starmobileplay dash", "symphonye12", "symphonyi15", "symphonyi95");
        StringUtil.addAllToSet(deviceModels, "symphonyv110", "symphonyv130", "symphonyv48", "symphonyv49");
        StringUtil.addAllToSet(deviceModels, "symphonyv75", "symphonyv92", "symphonyv99+", "symphonyz12");
        StringUtil.addAllToSet(deviceModels, "symphonyz20", "tcl5002s", "tcl5101j", "tcl5102m");
        StringUtil.addAllToSet(deviceModels, "tcl5124j", "teclasta15", "teclasta70h", "tecnob1");
        StringUtil.addAllToSet(deviceModels, "tecnob1f", "tecnobb4k", "tecnobc2", "tecnobc3");
        StringUtil.addAllToSet(deviceModels, "tecnoia5", "tecnokb7", "tecnokc1", "tecnokc2");
        StringUtil.addAllToSet(deviceModels, "tecnokc2j", "tecnokc8", "tecnokd6", "tecnoke5");
        StringUtil.addAllToSet(deviceModels, "tecnorb6s", "tecnosa7s", "tecnow2", "thla2");
        StringUtil.addAllToSet(deviceModels, "tichipst702", "tp-linkneffos a5", "tp-linkneffos c7s", "tp-linkneffos c9s");
        // "truesmart 4g gen c 4.0" and its neighbours differ only in the trailing size figure. A
        // set lookup sees them as unrelated keys, and each size must be listed to match.
        StringUtil.addAllToSet(deviceModels, "tp-linkneffos y5", "tp-linkneffos y50", "tp-linktp601b", "truesmart 4g gen c 4.0");
        StringUtil.addAllToSet(deviceModels, "truesmart 4g gen c 5.0", "truesmart 4g gen c 5.5", "truesmart 4g max 5.0", "truesmart champ 4.0");
        StringUtil.addAllToSet(deviceModels, "turkcellt80", "uimif6", "ulefoneu5", "umidigia3");
        StringUtil.addAllToSet(deviceModels, "umidigis2", "umxu683cl", "unimaxu693cl", "uniwas12");
        StringUtil.addAllToSet(deviceModels, "venuse2 plus", "verneeapollo", "verykools5028", "vgo telocean 6");
        StringUtil.addAllToSet(deviceModels, "vivo1601", "vivo1609", "vivo1610", "vivo1611");
        StringUtil.addAllToSet(deviceModels, "vivo1612", "vivo1613", "vivo1707", "vivo1713");
        StringUtil.addAllToSet(deviceModels, "vivo1714", "vivo1716", "vivo1719", "vivo1723");
        StringUtil.addAllToSet(deviceModels, "vivo1724", "vivo1801", "vivo1804", "vivo1806");
        StringUtil.addAllToSet(deviceModels, "vivo1807", "vivo1811", "vivo1814", "vivo1817");
        StringUtil.addAllToSet(deviceModels, "vivo1818", "vivo1820", "vivo1901", "vivo1904");
        StringUtil.addAllToSet(deviceModels, "vivo1906", "vivo1915", "vivo1918", "vivo1919");
        StringUtil.addAllToSet(deviceModels, "vivo1920", "vivo1933", "vivo2007", "vivov1");
        StringUtil.addAllToSet(deviceModels, "vivov1818a", "vivov1930a", "vivov1max", "vivov2027");
        StringUtil.addAllToSet(deviceModels, "vivov2029", "vivov2032", "vivov3", "vivox20a");
        StringUtil.addAllToSet(deviceModels, "vivox5 pro", "vivox5m", "vivoy21", "vivoy21l");
        StringUtil.addAllToSet(deviceModels, "vivoy31", "vivoy31a", "vivoy31l", "vivoy35");
        StringUtil.addAllToSet(deviceModels, "vivoy35a", "vivoy37", "vivoy51", "vivoy51a");
        StringUtil.addAllToSet(deviceModels, "vivoy51l", "vivoy53 1606", "vivoy53 1606a", "vivoy55");
        StringUtil.addAllToSet(deviceModels, "vivoy55 1603", "vivoy55a", "vivoy55l", "vivoy66");
        StringUtil.addAllToSet(deviceModels, "vivoy66i", "vivoy66i a", "vivoy66l", "vivoy71a");
        StringUtil.addAllToSet(deviceModels, "viwat4", "vodafonesmart n11", "vodafonesmart ultra 6", "vodafonevfd 1400");
        StringUtil.addAllToSet(deviceModels, "vodafonevfd 510", "vodafonevfd 710", "vodafonevfd320", "votov2");
        StringUtil.addAllToSet(deviceModels, "vsmartbee 3", "vsmartjoy 1", "vsmartjoy 1+", "vsmartjoy 2+");
        StringUtil.addAllToSet(deviceModels, "vsmartjoy 3", "vsmartstar", "vsmartstar 3", "waltonprimo ef6+");
        StringUtil.addAllToSet(deviceModels, "waltonprimo ef8 4g", "waltonprimo h9", "waltonprimo nf4", "white mobileam1010v");
        StringUtil.addAllToSet(deviceModels, "wikohighway pure", "wikojerry", "wikolenny3", "wikopulp fab 4g");
        StringUtil.addAllToSet(deviceModels, "wikorobby", "wikorobby 2", "wikosunny", "wikosunny3");
        StringUtil.addAllToSet(deviceModels, "wikotommy", "wikou307as", "wikoview", "wikoview xl");
        StringUtil.addAllToSet(deviceModels, "wikoview2 go", "wikow-k130-eea", "wikow-k200", "wikow-k360-tv");
        StringUtil.addAllToSet(deviceModels, "wikow-k420-tvm", "wikow-v600", "wikow-v720-eea", "wikow-v720-sun");
        StringUtil.addAllToSet(deviceModels, "wikow-v800-eea", "wikow-v800-tvm", "wikow_c800", "wikow_k300 jerry 3");
        StringUtil.addAllToSet(deviceModels, "wikow_k400", "wileyfoxswift 2 x", "winnovot10", "wowisq753");
        StringUtil.addAllToSet(deviceModels, "xiaolajiaot8", "xiaomi2014811", "xiaomi2014813", "xiaomi2014817");
        // "xiaomihm2014811 redmi 2 prime" is a separate key from "xiaomi2014811" at the start of
        // this line. The extra characters after the maker mean neither entry matches the other's
        // query.
        StringUtil.addAllToSet(deviceModels, "xiaomi2014818", "xiaomi2014819", "xiaomihm2014811 redmi 2 prime", "xiaomim2003j15sc");
        StringUtil.addAllToSet(deviceModels, "xiaomim2004j19c", "xiaomim2006c3lc", "xiaomim2006c3mt", "xiaomimi 4i");
        StringUtil.addAllToSet(deviceModels, "xiaomimi 6", "xiaomimi 8 lite", "xiaomimi a3", "xiaomimi max");
        StringUtil.addAllToSet(deviceModels, "xiaomimi max 2", "xiaomimi note 10 lite", "xiaomimi note 3", "xiaomiredmi 3");
        StringUtil.addAllToSet(deviceModels, "xiaomiredmi 3s", "xiaomiredmi 3x", "xiaomiredmi 4", "xiaomiredmi 4a");
        StringUtil.addAllToSet(deviceModels, "xiaomiredmi 4x", "xiaomiredmi 5", "xiaomiredmi 5 plus", "xiaomiredmi 5a");
        StringUtil.addAllToSet(deviceModels, "xiaomiredmi 6", "xiaomiredmi 6 pro", "xiaomiredmi 6a", "xiaomiredmi 7");
        StringUtil.addAllToSet(deviceModels, "xiaomiredmi 7a", "xiaomiredmi 8", "xiaomiredmi 8a", "xiaomiredmi 8a dual");
        StringUtil.addAllToSet(deviceModels, "xiaomiredmi 8a pro", "xiaomiredmi go", "xiaomiredmi note 3", "xiaomiredmi note 4");
        StringUtil.addAllToSet(deviceModels, "xiaomiredmi note 4x", "xiaomiredmi note 5", "xiaomiredmi note 5 pro", "xiaomiredmi note 5a");
        StringUtil.addAllToSet(deviceModels, "xiaomiredmi note 5a prime", "xiaomiredmi note 6 pro", "xiaomiredmi note 7", "xiaomiredmi note 8");
        StringUtil.addAllToSet(deviceModels, "xiaomiredmi pro", "xiaomiredmi s2", "xiaomiredmi y1", "xiaomiredmi y1 lite");
        StringUtil.addAllToSet(deviceModels, "xiaomiwt88047", "xoloera1x", "yesm631y", "yesm685y4");
        StringUtil.addAllToSet(deviceModels, "yezzliv2 lte", "yuyu5010", "zojiz11", "zopoc2");
        // "zteblade a3 (2019)" uses parentheses and "zteblade a3 2019-t" uses a hyphenated suffix.
        // Later entries "zteblade a3 2020" and "zteblade a3 2020-t" follow a third pattern. Each
        // string matches only itself.
        StringUtil.addAllToSet(deviceModels, "ztea0622", "zteblade a3 (2019)", "zteblade a3 2019-t", "zteblade a3 2020");
        StringUtil.addAllToSet(deviceModels, "zteblade a3 2020-t", "zteblade a3 lite", "zteblade a320", "zteblade a5 2019");
        StringUtil.addAllToSet(deviceModels, "zteblade a5 2020", "zteblade a510", "zteblade a512", "zteblade a521");
        StringUtil.addAllToSet(deviceModels, "zteblade a602", "zteblade a610c", "zteblade b125", "zteblade l110");
        StringUtil.addAllToSet(deviceModels, "zteblade l7", "zteblade l7a", "zteblade l8", "zteblade s6 lite");
        // "zteblade v ultra" and "zteblade v ultra z982" are both listed because the longer form
        // is not reached through the shorter one. Each needs its own entry to match.
        StringUtil.addAllToSet(deviceModels, "zteblade v ultra", "zteblade v ultra z982", "zteblade v0720", "zteblade v0920");
        StringUtil.addAllToSet(deviceModels, "zteblade v10 vita", "zteblade v9 vita", "ztek88", "zten9131");
        StringUtil.addAllToSet(deviceModels, "zten9136", "ztenx907j", "ztep545", "ztez10");
        StringUtil.addAllToSet(deviceModels, "ztez5031o", "ztez557bl", "ztez558vl", "ztez559dl");
        StringUtil.addAllToSet(deviceModels, "ztez6621o", "ztez828tl", "ztez831", "ztez833");
        StringUtil.addAllToSet(deviceModels, "ztez835", "ztez839", "ztez851", "ztez851m");
        StringUtil.addAllToSet(deviceModels, "ztez855", "ztez899vl", "ztez917vl", "ztez965");
        // Last grouped call for this set. After it, deviceModels receives one more string through
        // a direct add, and then the static block moves on to creating the next set.
        StringUtil.addAllToSet(deviceModels, "ztez971", "ztez982", "ztez988", "zuumcovet pro");
        // Added with HashSet.add rather than through addAllToSet, so this string is stored exactly
        // as written. If it is already present, add returns false and the set is left unchanged.
        // It differs from "asusx00td" in the group list above, which has no repeated maker and no
        // underscore. Both spellings therefore stand as separate keys.
        deviceModels.add("asusasus_x00td");
        // Creating the set here, before any call passes it, is needed by Java's
        // definite-assignment rule for blank static finals. A call that reads the field before
        // this line would be a compile error.
        secondaryDeviceModels = new HashSet<>();
        // Filled on its own, not copied from deviceModels. Many strings appear in both, such as
        // "acerb1-7a0" and "acerchromebook r11". This set also lists strings that deviceModels
        // does not, such as "alcatel4034e", and deviceModels lists ones absent here, such as
        // "a1alpha". So neither set contains the other, and an entry has to be edited in each list
        // where it should be present.
        StringUtil.addAllToSet(secondaryDeviceModels, "acerb1-7a0", "acerchromebook r11", "acert06", "advan6201");
        StringUtil.addAllToSet(secondaryDeviceModels, "advani7d", "advans4z", "advans50d", "alcatel4034e");
        StringUtil.addAllToSet(secondaryDeviceModels, "alcatel5001a", "alcatel5002x", "alcatel5003g", "alcatel5010s");
        // "alcatel5028a", "alcatel5033j" and "alcatel5045j" are written only for this set, not for
        // deviceModels. A check against deviceModels alone would not find them.
        StringUtil.addAllToSet(secondaryDeviceModels, "alcatel5028a", "alcatel5033j", "alcatel5045j", "alcatel5051a");
        StringUtil.addAllToSet(secondaryDeviceModels, "alcatel5051j", "alcatel5053d_eea", "alcatel5056a", "alcatel5056d");
        StringUtil.addAllToSet(secondaryDeviceModels, "alcatel5056n", "alcatel5056o", "alcatel5086a", "alcatel6039a");
        StringUtil.addAllToSet(secondaryDeviceModels, "alcatel7048x", "alcatel8067", "alcatel9029w", "alcatela503dl");
        StringUtil.addAllToSet(secondaryDeviceModels, "amazonkffowi", "amazonkfmuwi", "andromaxa26c4h", "andromaxb16c2g");
        StringUtil.addAllToSet(secondaryDeviceModels, "andromaxb16c2h", "asusa007", "asusfe171cg", "asuskb500kg");
        StringUtil.addAllToSet(secondaryDeviceModels, "asusl001", "asusp008", "asusp01y", "asusp024");
        StringUtil.addAllToSet(secondaryDeviceModels, "asust00p", "asusx007d", "asusx00bd", "asusx00ld");
        StringUtil.addAllToSet(secondaryDeviceModels, "asusx00pd", "asusx00rd", "asusx00td", "asusx013d");
        StringUtil.addAllToSet(secondaryDeviceModels, "asusx014d", "asusz00d", "asusz00ed", "asusz00ld");
        StringUtil.addAllToSet(secondaryDeviceModels, "asusz00rd", "asusz00ud", "asusz010d", "asusz012d");
        // "blackviewa60 pro" is listed here, while deviceModels lists "blackviewa60" without the
        // suffix. The two sets do not share a key for this model, so a given query string matches
        // in at most one of them.
        StringUtil.addAllToSet(secondaryDeviceModels, "asusz01bdb", "asusz01qd", "beelinkx2", "blackviewa60 pro");
        StringUtil.addAllToSet(secondaryDeviceModels, "blackviews8", "bluc6l", "blur1 plus", "bluview 1");
        StringUtil.addAllToSet(secondaryDeviceModels, "bqbqru-5035", "bqbqs-5020", "caspervia_a1_1", "cats30");
        StringUtil.addAllToSet(secondaryDeviceModels, "cheersc21", "cherry mobileflare hd 3", "cherry mobileomega lite 4", "china phoneq6");
        StringUtil.addAllToSet(secondaryDeviceModels, "condorphq525", "condorplume l3", "coolpadcp3705a", "coolpade2c");
        StringUtil.addAllToSet(secondaryDeviceModels, "coolpadr108", "cubotj3", "dingdingx11", "doogeet5");
        // "egreata10" on this line is also listed for deviceModels and again for
        // tertiaryDeviceModels. A membership check on any of the three sets can find it, and
        // deleting it from one list leaves the other two unaffected.
        StringUtil.addAllToSet(secondaryDeviceModels, "dragon touchmax 10", "egreata10", "evercossr50b", "general mobile4g");
        StringUtil.addAllToSet(secondaryDeviceModels, "general mobilegm 5", "geotela1", "gionees10 lite", "gionees11 lite");
        // This set lists "googlepixel 2 xl" and "googlepixel 3a", while deviceModels lists
        // "googlepixel 3". Without prefix matching, "googlepixel 3" and "googlepixel 3a" never
        // match each other's queries.
        StringUtil.addAllToSet(secondaryDeviceModels, "gionees6", "googlepixel 2 xl", "googlepixel 3a", "haierhm-n700-fl");
        StringUtil.addAllToSet(secondaryDeviceModels, "hisensef20", "hisenseu965", "hotwavm5", "hotwavm6");
        StringUtil.addAllToSet(secondaryDeviceModels, "hotwavpearl k3", "howht-705xs", "hpchromebook x360 11 g1 ee", "hphp chromebook 11 g5");
        StringUtil.addAllToSet(secondaryDeviceModels, "hslq2", "htcdesire 10 lifestyle", "htcdesire 650", "htcdesire 826");
        // "htcm7" has no space between maker and model code, like most entries. A query with a
        // space between them would not match.
        StringUtil.addAllToSet(secondaryDeviceModels, "htcm7", "huaweiags-l03", "huaweiags-l09", "huaweiags-w09");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweiale-l02", "huaweiale-l21", "huaweiale-l23", "huaweiamn-lx1");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweiamn-lx2", "huaweiamn-lx9", "huaweiane-lx1", "huaweiane-lx2");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweiart-l28", "huaweiatu-l11", "huaweiatu-l21", "huaweiatu-l22");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweiatu-l31", "huaweiatu-l42", "huaweiatu-lx3", "huaweiaum-al20");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweiaum-al29", "huaweiaum-l41", "huaweibah-l09", "huaweibah2-l09");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweibah2-w19", "huaweibg2-u01", "huaweibg2-u03", "huaweibgo-dl09");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweibkk-lx2", "huaweibll-l22", "huaweibln-l21", "huaweicag-l03");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweicam-al00", "huaweicam-l03", "huaweicam-l21", "huaweicam-ul00");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweicpn-l09", "huaweicro-l22", "huaweicro-l3", "huaweicro-u00");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweicun-u29", "huaweidig-l03", "huaweidig-tl10", "huaweidli-al10");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweidli-l22", "huaweidli-l42", "huaweidli-tl20", "huaweidra-lx2");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweidra-lx3", "huaweidra-lx5", "huaweidua-al00", "huaweidua-l22");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweidub-lx1", "huaweidub-lx2", "huaweidub-lx3", "huaweieml-l29");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweifig-lx1", "huaweifla-lx2", "huaweigra-l09", "huaweihw-scl-l32");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweijat-l29", "huaweijat-l41", "huaweijat-lx3", "huaweijkm-lx1");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweijkm-lx2", "huaweikiw-al10", "huaweikiw-l21", "huaweikob-l09");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweikob-w09", "huaweildn-l01", "huaweildn-l21", "huaweildn-lx2");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweildn-lx3", "huaweildn-tl10", "huaweilld-al20", "huaweilld-l31");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweimar-lx1a", "huaweimrd-lx1", "huaweimrd-lx1f", "huaweimrd-lx2");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweimya-l22", "huaweimya-u29", "huaweipar-lx9", "huaweipot-lx1");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweipot-lx1a", "huaweirio-l01", "huaweirio-l02", "huaweirio-l03");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweirio-ul00", "huaweiscc-u21", "huaweiscl-l02", "huaweiscl-l03");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweiscl-l21", "huaweiscl-tl00h", "huaweiscl-u31", "huaweisla-al00");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweisla-l22", "huaweistk-l21", "huaweistk-l22", "huaweistk-lx1");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweitrt-l21a", "huaweitrt-l53", "huaweitrt-lx1", "huaweitrt-lx2");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweitrt-lx3", "huaweivce-l22", "huaweivns-al00", "huaweivns-l21");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweivns-l31", "huaweivog-al10", "huaweivog-l29", "huaweivtr-l29");
        StringUtil.addAllToSet(secondaryDeviceModels, "huaweiy538", "huaweiy560-l01", "huaweiyal-l21", "inewv8");
        StringUtil.addAllToSet(secondaryDeviceModels, "infinixx5516b", "infinixx557", "infinixx606b", "infinixx609");
        StringUtil.addAllToSet(secondaryDeviceModels, "infinixx627", "infinixx650", "infinixx653", "infinixx680");
        StringUtil.addAllToSet(secondaryDeviceModels, "infinixx690b", "infocusm370", "inuiu3", "iqualt10g");
        StringUtil.addAllToSet(secondaryDeviceModels, "itela16 plus", "itela23", "itela32f", "itelitl1516 plus");
        StringUtil.addAllToSet(secondaryDeviceModels, "itell6005", "itell6006", "itels33", "itelw5505");
        StringUtil.addAllToSet(secondaryDeviceModels, "itelw6003", "karbonna1 indian", "karbonna11", "karbonna51f");
        StringUtil.addAllToSet(secondaryDeviceModels, "karbonna51w", "karbonna80", "karbonnaura", "karbonns21");
        StringUtil.addAllToSet(secondaryDeviceModels, "landvos7", "lanixilium lt500", "lavairis 750", "lavairis 755");
        StringUtil.addAllToSet(secondaryDeviceModels, "lavairis 820", "lavairis50", "lavairis702", "leagoot1");
        StringUtil.addAllToSet(secondaryDeviceModels, "leagooz10", "lenovoa1000", "lenovoa1000m", "lenovoa2020a40");
        StringUtil.addAllToSet(secondaryDeviceModels, "lenovoa6000", "lenovoa6010", "lenovoa6020136", "lenovoa6020a40");
        StringUtil.addAllToSet(secondaryDeviceModels, "lenovoa6020a46", "lenovoa7000", "lenovoa7700", "lenovok33b36");
        StringUtil.addAllToSet(secondaryDeviceModels, "lenovok53a48", "lenovok8 plus", "lenovomoto g (5s)", "lenovotb-7104i");
        StringUtil.addAllToSet(secondaryDeviceModels, "lenovotb-7304f", "lenovotb-7305i", "lenovotb-x103f", "lenovotb-x104f");
        StringUtil.addAllToSet(secondaryDeviceModels, "lenovotb-x505f", "lenovotb2-x30f", "lenovotb2-x30l", "lenovotb3-x70l");
        StringUtil.addAllToSet(secondaryDeviceModels, "lenovoyt3-x50l", "lgd620", "lge975", "lgf620k");
        StringUtil.addAllToSet(secondaryDeviceModels, "lgf620l", "lgf670l", "lgf670s", "lgh630");
        StringUtil.addAllToSet(secondaryDeviceModels, "lgh635", "lgh650", "lgh735", "lgh910");
        StringUtil.addAllToSet(secondaryDeviceModels, "lgh932", "lgk-200", "lgk120", "lgk130");
        StringUtil.addAllToSet(secondaryDeviceModels, "lgk350", "lgk371", "lgk520", "lgk530");
        StringUtil.addAllToSet(secondaryDeviceModels, "lgk535", "lgl158vl", "lgl322dl", "lglg-f500k");
        StringUtil.addAllToSet(secondaryDeviceModels, "lglg-f650k", "lglg-k332", "lglg-m150", "lglg-m160");
        StringUtil.addAllToSet(secondaryDeviceModels, "lglg-m250", "lglg-m320", "lglgls676", "lglgm-m700");
        StringUtil.addAllToSet(secondaryDeviceModels, "lglm-g850", "lglm-k410", "lglm-q720", "lglm-x120");
        StringUtil.addAllToSet(secondaryDeviceModels, "lglm-x210", "lglm-x415k", "lglm-x415l", "lglm-x420");
        StringUtil.addAllToSet(secondaryDeviceModels, "lglm-x420n", "lglm-x430", "lglm-x525", "lgm153");
        StringUtil.addAllToSet(secondaryDeviceModels, "lgms330", "lgms631", "lgv495", "lgx410.f");
        StringUtil.addAllToSet(secondaryDeviceModels, "lunag55", "lunag60", "lunav55c", "lyfls-4508");
        StringUtil.addAllToSet(secondaryDeviceModels, "lyfls-5009", "lyfls-5016", "lyfls-5018", "m4telm4 ss4456");
        StringUtil.addAllToSet(secondaryDeviceModels, "mediatekmtk8173 chromebook", "meiigoom1", "meizum3 note", "meizum6");
        StringUtil.addAllToSet(secondaryDeviceModels, "meizum6t", "micromaxq402", "micromaxq402+ bharat 2 plus", "mitoa17");
        // "motorolamoto c" and "motorolamoto c plus" are both listed here, while deviceModels
        // lists only "motorolamoto c plus". A query for the shorter string can therefore succeed
        // against this set but not against deviceModels.
        StringUtil.addAllToSet(secondaryDeviceModels, "mobipern4", "motorolae2", "motorolamoto c", "motorolamoto c plus");
        // "motorolamoto e (xt2052dl)" keeps its parentheses and the space before them as part of
        // the key. The other "motorolamoto e" entries in this section do not cover it.
        StringUtil.addAllToSet(secondaryDeviceModels, "motorolamoto e", "motorolamoto e (xt2052dl)", "motorolamoto e(4)", "motorolamoto e(7) plus");
        StringUtil.addAllToSet(secondaryDeviceModels, "motorolamoto e5", "motorolamoto e5 play", "motorolamoto e5 plus", "motorolamoto e6");
        StringUtil.addAllToSet(secondaryDeviceModels, "motorolamoto e6 play", "motorolamoto e6 plus", "motorolamoto e6s", "motorolamoto g (4)");
        StringUtil.addAllToSet(secondaryDeviceModels, "motorolamoto g (5) plus", "motorolamoto g play", "motorolamoto g(9)", "motorolamoto g5");
        StringUtil.addAllToSet(secondaryDeviceModels, "motorolamoto g6 play", "motorolamoto g7 play", "motorolamoto g8 play", "motorolamoto g9 play");
        StringUtil.addAllToSet(secondaryDeviceModels, "motorolamoto x play", "motorolamoto x4", "motorolamoto z2", "motorolamotog3");
        StringUtil.addAllToSet(secondaryDeviceModels, "motorolaxt1021", "motorolaxt1032", "motorolaxt1033", "motorolaxt1040");
        StringUtil.addAllToSet(secondaryDeviceModels, "motorolaxt1063", "motorolaxt1068", "motorolaxt1069", "motorolaxt1078");
        StringUtil.addAllToSet(secondaryDeviceModels, "motorolaxt1528", "motorolaxt1609", "motorolaxt1706", "motorolaxt1925");
        StringUtil.addAllToSet(secondaryDeviceModels, "motorolaxt2005dl", "multilaserm7-3g", "multilaserm7sqc plus", "multilaserms40g");
        StringUtil.addAllToSet(secondaryDeviceModels, "multilaserms45 4g", "neffosc5 plus", "neffosy5s", "ngmspirit");
        // "nokia1" and "nokia1 plus" are in this section. deviceModels has "nokia1.3" but neither
        // of these, so lookups for these two strings succeed only here.
        StringUtil.addAllToSet(secondaryDeviceModels, "nokia1", "nokia1 plus", "nokia2", "nokia2.1");
        StringUtil.addAllToSet(secondaryDeviceModels, "nokia3.2", "nokia3.4", "nokia6.1 plus", "nokiac1");
        StringUtil.addAllToSet(secondaryDeviceModels, "nokiac2", "nokiata-1021", "nokiata-1032", "nokiata-1053");
        StringUtil.addAllToSet(secondaryDeviceModels, "nuum2", "oneplusa3010", "oneplusa5000", "onn100005209");
        StringUtil.addAllToSet(secondaryDeviceModels, "onn100011886", "oppo1201", "oppoa1601", "oppoa1603 neo 7");
        StringUtil.addAllToSet(secondaryDeviceModels, "oppoa33", "oppoa33f", "oppoa33fw neo 7s", "oppoa33m");
        StringUtil.addAllToSet(secondaryDeviceModels, "oppoa33w", "oppoa37f", "oppoa37fw", "oppoa37m");
        StringUtil.addAllToSet(secondaryDeviceModels, "oppoa53m", "oppoa57", "oppocph1607", "oppocph1609");
        StringUtil.addAllToSet(secondaryDeviceModels, "oppocph1611", "oppocph1613", "oppocph1717", "oppocph1723");
        StringUtil.addAllToSet(secondaryDeviceModels, "oppocph1725", "oppocph1727", "oppocph1729", "oppocph1801");
        StringUtil.addAllToSet(secondaryDeviceModels, "oppocph1803", "oppocph1819", "oppocph1823", "oppocph1853");
        StringUtil.addAllToSet(secondaryDeviceModels, "oppocph1901", "oppocph1909", "oppocph1911", "oppocph1912");
        StringUtil.addAllToSet(secondaryDeviceModels, "oppocph1923", "oppocph1931", "oppocph1933", "oppocph1943");
        StringUtil.addAllToSet(secondaryDeviceModels, "oppocph2015", "oppocph2035", "oppocph2037", "oppocph2043");
        StringUtil.addAllToSet(secondaryDeviceModels, "oppocph2059", "oppocph2083", "oppocph2095", "oppocph2127");
        StringUtil.addAllToSet(secondaryDeviceModels, "oppocph2137", "oppocph2185", "oppocph2209", "oppof1f");
        StringUtil.addAllToSet(secondaryDeviceModels, "oppof1w", "oppopccm00", "oppopcdm10", "oppopcgm00");
        StringUtil.addAllToSet(secondaryDeviceModels, "oppor7plusf", "optus5056i", "oukitelu2", "panasonicp9");
        // "plan ceibalkil-82wfdc" contains a space inside the maker part, followed directly by a
        // hyphenated model code. The key is compared as one whole string.
        StringUtil.addAllToSet(secondaryDeviceModels, "pantecha860", "plan ceibalkil-82wfdc", "poptelp10", "positivotwist xl");
        StringUtil.addAllToSet(secondaryDeviceModels, "q-smarts32", "qmobilei6 metal one", "qmobilex700 pro lite", "realme6i");
        StringUtil.addAllToSet(secondaryDeviceModels, "realmermx1811", "realmermx1821", "realmermx1825", "realmermx1827");
        StringUtil.addAllToSet(secondaryDeviceModels, "realmermx1911", "realmermx1941", "realmermx1945", "realmermx2001");
        StringUtil.addAllToSet(secondaryDeviceModels, "realmermx2002", "realmermx2020", "realmermx2021", "realmermx2022");
        StringUtil.addAllToSet(secondaryDeviceModels, "realmermx2027", "realmermx2030", "realmermx2101", "realmermx2103");
        StringUtil.addAllToSet(secondaryDeviceModels, "realmermx2185", "realmermx2189", "realmermx2193", "realmermx2195");
        // These entries use the "samsunggt-" form where later ones use "samsungsm-". The letters
        // after the maker are part of the key, so the two forms never match each other.
        StringUtil.addAllToSet(secondaryDeviceModels, "ruios5506", "samsunggt-i9500", "samsunggt-i9505", "samsunggt-i9515");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsunggt-p1000", "samsungj701f", "samsungj701m", "samsungsc-02m");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsc-04j", "samsungsch i545", "samsungsm-a013m", "samsungsm-a015f");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a015m", "samsungsm-a102n", "samsungsm-a102u", "samsungsm-a105f");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a105fn", "samsungsm-a105g", "samsungsm-a105m", "samsungsm-a107f");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a107m", "samsungsm-a115a", "samsungsm-a115ap", "samsungsm-a115f");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a115m", "samsungsm-a115u", "samsungsm-a115u1", "samsungsm-a115w");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a202f", "samsungsm-a202k", "samsungsm-a205f", "samsungsm-a205fn");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a205g", "samsungsm-a205gn", "samsungsm-a205s", "samsungsm-a205w");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a205yn", "samsungsm-a2070", "samsungsm-a207f", "samsungsm-a207m");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a217f", "samsungsm-a260g", "samsungsm-a300f", "samsungsm-a300h");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a305f", "samsungsm-a307fn", "samsungsm-a307gn", "samsungsm-a307gt");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a310f", "samsungsm-a310m", "samsungsm-a310n0", "samsungsm-a315f");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a315g", "samsungsm-a320f", "samsungsm-a320fl", "samsungsm-a320y");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a405fn", "samsungsm-a500f", "samsungsm-a500fu", "samsungsm-a500h");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a500m", "samsungsm-a505f", "samsungsm-a505fn", "samsungsm-a507fn");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a5100", "samsungsm-a510f", "samsungsm-a510l", "samsungsm-a510m");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a510s", "samsungsm-a515f", "samsungsm-a520f", "samsungsm-a530f");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a600f", "samsungsm-a600fn", "samsungsm-a600g", "samsungsm-a600gn");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a6050", "samsungsm-a605fn", "samsungsm-a605g", "samsungsm-a605gn");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a605k", "samsungsm-a700", "samsungsm-a700fd", "samsungsm-a700l");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a700s", "samsungsm-a705mn", "samsungsm-a7100", "samsungsm-a7108");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a710f", "samsungsm-a710k", "samsungsm-a710m", "samsungsm-a710s");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a715f", "samsungsm-a720f", "samsungsm-a730f", "samsungsm-a750fn");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-a750gn", "samsungsm-a910f", "samsungsm-a920f", "samsungsm-c5000");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-c7000", "samsungsm-c7100", "samsungsm-c710f", "samsungsm-e500h");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-e700f", "samsungsm-e700m", "samsungsm-g360v", "samsungsm-g36m");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-g530bt", "samsungsm-g530f", "samsungsm-g530h", "samsungsm-g530m");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-g531f", "samsungsm-g531h", "samsungsm-g531m", "samsungsm-g532f");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-g532g", "samsungsm-g532m", "samsungsm-g532mt", "samsungsm-g550fy");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-g5520", "samsungsm-g570f", "samsungsm-g570m", "samsungsm-g570y");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-g600fy", "samsungsm-g600s", "samsungsm-g610f", "samsungsm-g610k");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-g610l", "samsungsm-g610m", "samsungsm-g610y", "samsungsm-g611f");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-g611ff", "samsungsm-g611k", "samsungsm-g611l", "samsungsm-g611m");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-g611mt", "samsungsm-g611s", "samsungsm-g615f", "samsungsm-g800h");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-g900f", "samsungsm-g900v", "samsungsm-g903f", "samsungsm-g903m");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-g920s", "samsungsm-g920v", "samsungsm-g920w8", "samsungsm-g925");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-g925f", "samsungsm-g925l", "samsungsm-g928f", "samsungsm-g930l");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-g935f", "samsungsm-g950f", "samsungsm-g955f", "samsungsm-g955n");
        // This set reaches model codes such as "samsungsm-g988b" and "samsungsm-g973n" that
        // deviceModels does not list. A caller that checks only deviceModels misses them.
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-g955u", "samsungsm-g973n", "samsungsm-g977n", "samsungsm-g988b");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j105f", "samsungsm-j105m", "samsungsm-j106b", "samsungsm-j106f");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j106h", "samsungsm-j106m", "samsungsm-j111f", "samsungsm-j120a");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j120f", "samsungsm-j120g", "samsungsm-j120h", "samsungsm-j120m");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j200bt", "samsungsm-j200f", "samsungsm-j200g", "samsungsm-j200gu");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j200y", "samsungsm-j210f", "samsungsm-j250f", "samsungsm-j250g");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j250m", "samsungsm-j250y", "samsungsm-j260az", "samsungsm-j260f");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j260m", "samsungsm-j260mu", "samsungsm-j260t1", "samsungsm-j260y");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j3110", "samsungsm-j3119s", "samsungsm-j320f", "samsungsm-j320fn");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j320g", "samsungsm-j320h", "samsungsm-j320m", "samsungsm-j320n0");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j327a", "samsungsm-j327p", "samsungsm-j327t", "samsungsm-j327t1");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j327w", "samsungsm-j330f", "samsungsm-j330fn", "samsungsm-j330g");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j330l", "samsungsm-j337az", "samsungsm-j337p", "samsungsm-j337r7");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j337t", "samsungsm-j337u", "samsungsm-j337v", "samsungsm-j400f");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j400g", "samsungsm-j400m", "samsungsm-j410f", "samsungsm-j410g");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j415f", "samsungsm-j415fn", "samsungsm-j415g", "samsungsm-j415gn");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j415n", "samsungsm-j500f", "samsungsm-j500g", "samsungsm-j500h");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j500m", "samsungsm-j510f", "samsungsm-j510fn", "samsungsm-j510gn");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j510h", "samsungsm-j510k", "samsungsm-j510l", "samsungsm-j510mn");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j530f", "samsungsm-j530g", "samsungsm-j530k", "samsungsm-j530y");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j530ym", "samsungsm-j600f", "samsungsm-j600fn", "samsungsm-j600g");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j600gf", "samsungsm-j600gt", "samsungsm-j600l", "samsungsm-j610f");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j610fn", "samsungsm-j610g", "samsungsm-j700f", "samsungsm-j700h");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j700m", "samsungsm-j700p", "samsungsm-j700t", "samsungsm-j701m");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j701mt", "samsungsm-j710f", "samsungsm-j710gn", "samsungsm-j710mn");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j730f", "samsungsm-j730fm", "samsungsm-j730g", "samsungsm-j730gm");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j730k", "samsungsm-j737s", "samsungsm-j737t1", "samsungsm-j737u");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j810f", "samsungsm-j810g", "samsungsm-j810gf", "samsungsm-j810m");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-j810y", "samsungsm-m013f", "samsungsm-m015g", "samsungsm-m105f");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-m105g", "samsungsm-m115f", "samsungsm-m115m", "samsungsm-m205g");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-m307f", "samsungsm-n770f", "samsungsm-n900", "samsungsm-n9005");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-n9008", "samsungsm-n9200", "samsungsm-n9208", "samsungsm-n920c");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-n920k", "samsungsm-n950f", "samsungsm-n950n", "samsungsm-n985f");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-p355", "samsungsm-p355m", "samsungsm-p555", "samsungsm-p5550");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-p555m", "samsungsm-p585m", "samsungsm-p585y", "samsungsm-p615");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-s102dl", "samsungsm-s260dl", "samsungsm-s320vl", "samsungsm-s337tl");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-s367vl", "samsungsm-s727a", "samsungsm-s727p", "samsungsm-s727s");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-s727t", "samsungsm-s727t1", "samsungsm-s727vl", "samsungsm-s757bl");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-t-395", "samsungsm-t280", "samsungsm-t285", "samsungsm-t285m");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-t285yd", "samsungsm-t295", "samsungsm-t350", "samsungsm-t355y");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-t357t", "samsungsm-t375s", "samsungsm-t3777", "samsungsm-t377a");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-t377p", "samsungsm-t377t", "samsungsm-t377w", "samsungsm-t378v");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-t380", "samsungsm-t385", "samsungsm-t385k", "samsungsm-t385m");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-t387t", "samsungsm-t387v", "samsungsm-t395", "samsungsm-t500");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-t510", "samsungsm-t515", "samsungsm-t530", "samsungsm-t531");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-t550", "samsungsm-t555", "samsungsm-t560nu", "samsungsm-t580");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-t583", "samsungsm-t585", "samsungsm-t590", "samsungsm-t595");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-t597v", "samsungsm-t705", "samsungsm-t707v", "samsungsm-t805");
        StringUtil.addAllToSet(secondaryDeviceModels, "samsungsm-t805m", "samsungsm-t810", "samsungsm-t825", "samsungsph-l720");
        // "smartfrenandromax a16c3h" is listed here and for deviceModels. The maker-style prefix
        // is part of the key, so it is unrelated to the "andromaxa26c4h"-style entries that begin
        // with "andromax".
        StringUtil.addAllToSet(secondaryDeviceModels, "smartfrenandromax a16c3h", "smartfrenandromax b26d2h", "sonyc6883", "sonyc6903");
        StringUtil.addAllToSet(secondaryDeviceModels, "sonyd2306", "sonyd2533", "sonyd6503", "sonyf8331");
        StringUtil.addAllToSet(secondaryDeviceModels, "sonyg8231", "sonyh3311", "sonys0-04g", "sonyso-01j");
        StringUtil.addAllToSet(secondaryDeviceModels, "sonyso-04h", "sonyso-04j", "sonysov35", "streamb3 maxi");
        StringUtil.addAllToSet(secondaryDeviceModels, "superv98", "swipeelite power", "symphonyv100", "tcl5152d");
        StringUtil.addAllToSet(secondaryDeviceModels, "tecnob1", "tecnob1f", "tecnob1p", "tecnoba2");
        StringUtil.addAllToSet(secondaryDeviceModels, "tecnobb4", "tecnobc2", "tecnof3", "tecnokb7");
        StringUtil.addAllToSet(secondaryDeviceModels, "tecnokb7j", "tecnokc2", "tecnokc8", "tecnokd6");
        StringUtil.addAllToSet(secondaryDeviceModels, "tecnokd7h", "tecnoke5", "tecnoke6", "tecnolc6");
        StringUtil.addAllToSet(secondaryDeviceModels, "thla2", "tichipst702", "tp-linktp601a", "tp-linktp601b");
        StringUtil.addAllToSet(secondaryDeviceModels, "truesmart 4g gen c 5.0", "truesmart 4g gen c 5.5", "truesmart champ 4.0", "twzu22");
        StringUtil.addAllToSet(secondaryDeviceModels, "ulefonearmor 7e", "ulefonearmor 9", "ulefonenote 7", "ulefoneu7");
        StringUtil.addAllToSet(secondaryDeviceModels, "umidigis2", "uniwas12", "vivo1601", "vivo1609");
        StringUtil.addAllToSet(secondaryDeviceModels, "vivo1610", "vivo1612", "vivo1613", "vivo1707");
        StringUtil.addAllToSet(secondaryDeviceModels, "vivo1713", "vivo1716", "vivo1718", "vivo1719");
        StringUtil.addAllToSet(secondaryDeviceModels, "vivo1724", "vivo1727", "vivo1801", "vivo1807");
        StringUtil.addAllToSet(secondaryDeviceModels, "vivo1808", "vivo1811", "vivo1812", "vivo1816");
        StringUtil.addAllToSet(secondaryDeviceModels, "vivo1817", "vivo1820", "vivo1901", "vivo1902");
        StringUtil.addAllToSet(secondaryDeviceModels, "vivo1904", "vivo1906", "vivo1907", "vivo1915");
        StringUtil.addAllToSet(secondaryDeviceModels, "vivo1933", "vivo1938", "vivo2007", "vivo2019");
        StringUtil.addAllToSet(secondaryDeviceModels, "vivov1max", "vivov2025", "vivov2026", "vivov2027");
        StringUtil.addAllToSet(secondaryDeviceModels, "vivov2029", "vivov2032", "vivov3", "vivox20a");
        StringUtil.addAllToSet(secondaryDeviceModels, "vivox5m", "vivoy21l", "vivoy31", "vivoy31a");
        StringUtil.addAllToSet(secondaryDeviceModels, "vivoy31l", "vivoy35", "vivoy35a", "vivoy37");
        StringUtil.addAllToSet(secondaryDeviceModels, "vivoy51", "vivoy51a", "vivoy51l", "vivoy53 1606");
        StringUtil.addAllToSet(secondaryDeviceModels, "vivoy53 1606a", "vivoy53l", "vivoy55", "vivoy55 1603");
        StringUtil.addAllToSet(secondaryDeviceModels, "vivoy55a", "vivoy55l", "vivoy66", "vivoy67");
        StringUtil.addAllToSet(secondaryDeviceModels, "vivoy71a", "vodafonesmart n11", "vodafonesmart ultra 6", "vodafonevfd 1400");
        StringUtil.addAllToSet(secondaryDeviceModels, "vodafonevfd 510", "vsmartstar", "vsmartstar 3", "waltonprimo f8s");
        StringUtil.addAllToSet(secondaryDeviceModels, "waltonprimo hm5", "wikojerry", "wikorobby 2", "wikosunny 2 plus");
        StringUtil.addAllToSet(secondaryDeviceModels, "wikotommy", "wikow-k130-eea", "wikow-k200", "wikow-k360-tv");
        StringUtil.addAllToSet(secondaryDeviceModels, "wikow-k420-tvm", "wikow-k510-eea", "wikow-v730-tvm", "wikow-v800-tvm");
        StringUtil.addAllToSet(secondaryDeviceModels, "wikow_k300 jerry 3", "wikow_k400", "xiaomi2014811", "xiaomi2014818");
        // "xiaomidandelion" follows the maker with a word instead of a model code. Entries are
        // matched as raw strings whatever their form.
        StringUtil.addAllToSet(secondaryDeviceModels, "xiaomidandelion", "xiaomim2004j19c", "xiaomim2006c3lg", "xiaomim2006c3li");
        StringUtil.addAllToSet(secondaryDeviceModels, "xiaomimi 4i", "xiaomimi 5c", "xiaomimi 5s", "xiaomimi max");
        StringUtil.addAllToSet(secondaryDeviceModels, "xiaomimi max 2", "xiaomimi play", "xiaomipoco x2", "xiaomiredmi 3");
        StringUtil.addAllToSet(secondaryDeviceModels, "xiaomiredmi 3s", "xiaomiredmi 3x", "xiaomiredmi 4", "xiaomiredmi 4a");
        StringUtil.addAllToSet(secondaryDeviceModels, "xiaomiredmi 4x", "xiaomiredmi 5", "xiaomiredmi 5 plus", "xiaomiredmi 5a");
        StringUtil.addAllToSet(secondaryDeviceModels, "xiaomiredmi 6", "xiaomiredmi 6 pro", "xiaomiredmi 6a", "xiaomiredmi 7");
        StringUtil.addAllToSet(secondaryDeviceModels, "xiaomiredmi 7a", "xiaomiredmi 8", "xiaomiredmi 8a", "xiaomiredmi 8a dual");
        StringUtil.addAllToSet(secondaryDeviceModels, "xiaomiredmi 8a pro", "xiaomiredmi go", "xiaomiredmi note 2", "xiaomiredmi note 3");
        StringUtil.addAllToSet(secondaryDeviceModels, "xiaomiredmi note 4", "xiaomiredmi note 4x", "xiaomiredmi note 5", "xiaomiredmi note 5a");
        StringUtil.addAllToSet(secondaryDeviceModels, "xiaomiredmi note 5a prime", "xiaomiredmi note 7", "xiaomiredmi note 8", "xiaomiredmi note 9s");
        StringUtil.addAllToSet(secondaryDeviceModels, "xiaomiredmi pro", "xiaomiredmi s2", "xiaomiwt88047", "yesm631y");
        // "yesm685y4" is listed here, in deviceModels and in tertiaryDeviceModels, another string
        // present in all three lists. Each set gets its own copy of the string through its own
        // section.
        StringUtil.addAllToSet(secondaryDeviceModels, "yesm685y4", "yuyu5010", "zteblade a3 2020-t", "zteblade a512");
        // Last grouped call for this set. The remaining four strings are added one at a time
        // below.
        StringUtil.addAllToSet(secondaryDeviceModels, "zteblade b125", "zteblade s6 lite", "zteblade v ultra z982", "ztez828tl");
        // Single add calls store each string exactly as written. add returns false and leaves the
        // set unchanged if the string is already there. None of these four appears in the grouped
        // calls above, so each one adds a new key.
        secondaryDeviceModels.add("ztez835");
        secondaryDeviceModels.add("ztez917vl");
        secondaryDeviceModels.add("ztez988");
        // "zuumakus z" ends with a space and a single letter. Both count when compared, and
        // deviceModels lists a different "zuum" entry, "zuumcovet pro", rather than this one.
        secondaryDeviceModels.add("zuumakus z");
        // Created only here, after the secondary set is finished. The definite-assignment rule for
        // the blank final requires this before any call passes the field.
        tertiaryDeviceModels = new HashSet<>();
        // The tertiary list is not one alphabetical run. It opens with Samsung-style strings, then
        // starts again from "advanm4". It starts over again at "allwinnerv90",
        // "allviewa10_lite_2019" and "a90a90". Order has no effect on a HashSet, but a search by
        // eye for an entry has to cover the whole section.
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-g361h", "samsungsm-g361hu", "samsungsm-g531bt", "samsungsm-g531h");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-g531m", "samsungsm-j105f", "samsungsm-j105m", "samsungsm-j105y");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-j111f", "samsungsm-j111m", "samsungsm-j200g", "samsungsm-j320f");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-j320fn", "samsungsm-j320g", "samsungsm-j320h", "samsungsm-j320m");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-t280", "samsungsm-t285", "samsungsm-t285m", "samsungsm-t285yd");
        // Several strings in this run, such as "advanm4" and "alcatel4034a", are also listed for
        // deviceModels. Listing them here is what makes a tertiary lookup succeed; no code copies
        // strings from one set to another.
        StringUtil.addAllToSet(tertiaryDeviceModels, "advanm4", "alcatel4034a", "alcatel8068", "amazonkfkawi");
        StringUtil.addAllToSet(tertiaryDeviceModels, "ampea77", "ampea92", "archosa70s", "asusx00bd");
        StringUtil.addAllToSet(tertiaryDeviceModels, "at&tu304aa", "blackberrybbc100-1", "blackviewa60", "bluc5");
        StringUtil.addAllToSet(tertiaryDeviceModels, "blustudio j1", "bmobileax751", "bmobileax905", "bq5000g");
        // "egreata10" here is the third listing of this string. The other two are in the
        // deviceModels and secondaryDeviceModels sections, so each set holds its own entry.
        StringUtil.addAllToSet(tertiaryDeviceModels, "caspers20", "dooprop3", "egreata10", "ekena90");
        StringUtil.addAllToSet(tertiaryDeviceModels, "evercosss45", "haierhm-n700-fl", "himaxy11", "hotwavm6");
        StringUtil.addAllToSet(tertiaryDeviceModels, "howht-705xs", "huaweiags-l09", "huaweiags-w09", "huaweiale-l21");
        StringUtil.addAllToSet(tertiaryDeviceModels, "huaweiatu-l21", "huaweiatu-l22", "huaweiatu-l31", "huaweiatu-l42");
        StringUtil.addAllToSet(tertiaryDeviceModels, "huaweicam-l03", "huaweicam-l21", "huaweicro-l22", "huaweicro-l23");
        StringUtil.addAllToSet(tertiaryDeviceModels, "huaweicro-u00", "huaweidra-lx3", "huaweidra-lx5", "huaweildn-l21");
        StringUtil.addAllToSet(tertiaryDeviceModels, "huaweildn-lx2", "huaweitrt-lx2", "huaweivog-l29", "inewv8");
        StringUtil.addAllToSet(tertiaryDeviceModels, "infinixx510", "infinixx609", "infinixx627", "infinixx650");
        StringUtil.addAllToSet(tertiaryDeviceModels, "infinixx650b", "infinixx653c", "itela15", "itela32f");
        StringUtil.addAllToSet(tertiaryDeviceModels, "itelp13", "itelp13 plus", "itelp32", "itels33");
        StringUtil.addAllToSet(tertiaryDeviceModels, "karbonna80", "karbonns21", "kripk6", "lavaa50");
        StringUtil.addAllToSet(tertiaryDeviceModels, "lavairis50", "lavalf9810_2gb", "lenovotb-7305i", "lenovotb-8505f");
        StringUtil.addAllToSet(tertiaryDeviceModels, "lglm-x120", "masstelfami hapi10", "meiigoom1", "micromaxq306");
        StringUtil.addAllToSet(tertiaryDeviceModels, "mitoa350", "mobicelswitch go", "motorolamoto e5", "motorolamoto e5 cruise");
        StringUtil.addAllToSet(tertiaryDeviceModels, "motorolamoto e5 play", "motorolamoto e5 plus", "motorolamoto e6", "motorolamoto e6 play");
        StringUtil.addAllToSet(tertiaryDeviceModels, "motorolamoto g (4)", "motorolamoto g play", "motorolamoto x play", "motorolamotog3");
        StringUtil.addAllToSet(tertiaryDeviceModels, "motorolaxt1068", "motorolaxt1069", "motorolaxt1078", "multilaserm7sqc plus");
        StringUtil.addAllToSet(tertiaryDeviceModels, "multilaserms50g", "myphonefun 6", "neffosc5 plus", "ngmspirit");
        StringUtil.addAllToSet(tertiaryDeviceModels, "oppocph1725", "oppocph1909", "oppocph1923", "oppof1f");
        StringUtil.addAllToSet(tertiaryDeviceModels, "oukitelc15 pro", "oukitelc3 3g", "pipom9s", "positivos430");
        StringUtil.addAllToSet(tertiaryDeviceModels, "positivos509", "positivotwist metal 32gb", "quantummini", "s colormate 10");
        // "samsungsm-a105m" on this line is listed again later in this same section. A HashSet
        // holds any string once, so the repeat adds nothing, and deleting only one of the two
        // literals would leave the key in the set.
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsgh-t769", "samsungsm-a105m", "samsungsm-a260g", "samsungsm-a320f");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-c710f", "samsungsm-g610f", "samsungsm-g610m", "samsungsm-g611s");
        // "samsungsm-j400m" appears here and again in a later group of this section, next to
        // "samsungsm-j400g". Only one copy is kept, and both literals have to go before the key
        // leaves the set.
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-j330g", "samsungsm-j400m", "samsungsm-j415fn", "samsungsm-j415gn");
        // "samsungsm-j610f" and "samsungsm-t295" on this line are each repeated further down in
        // this section. As with other repeats, the set keeps one entry for each, and removal has
        // to cover every listing.
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-j530f", "samsungsm-j610f", "samsungsm-j730g", "samsungsm-t295");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-t385", "sky devicesplatinum f5", "symphonyv48", "symphonyv92");
        StringUtil.addAllToSet(tertiaryDeviceModels, "teclasta15", "teclasta70h", "tecnob1", "tecnob1f");
        StringUtil.addAllToSet(tertiaryDeviceModels, "tecnobb4k", "tecnokb7", "tecnokc1", "tecnokc2");
        StringUtil.addAllToSet(tertiaryDeviceModels, "tecnokc2j", "tecnokc8", "tichipst702", "tp-linkneffos c9s");
        StringUtil.addAllToSet(tertiaryDeviceModels, "umidigia3", "uniwas12", "vivoy21l", "vodafonevfd 510");
        StringUtil.addAllToSet(tertiaryDeviceModels, "vodafonevfd320", "vsmartbee 3", "vsmartjoy 1", "vsmartjoy 1+");
        StringUtil.addAllToSet(tertiaryDeviceModels, "waltonprimo nf4", "wikou307as", "wikoview", "wikoview2 go");
        StringUtil.addAllToSet(tertiaryDeviceModels, "wikow-k200", "wikow_k300 jerry 3", "wikow_k400", "xiaomimi 4i");
        // "xiaomiredmi 4" here, and "xiaomiredmi 4x" and "xiaomiredmi 7a" on the next line, are
        // listed a second time in a later group of this section. The set holds each of them once
        // either way.
        StringUtil.addAllToSet(tertiaryDeviceModels, "xiaomiredmi 3s", "xiaomiredmi 3x", "xiaomiredmi 4", "xiaomiredmi 4a");
        StringUtil.addAllToSet(tertiaryDeviceModels, "xiaomiredmi 4x", "xiaomiredmi 5", "xiaomiredmi 5a", "xiaomiredmi 7a");
        StringUtil.addAllToSet(tertiaryDeviceModels, "xiaomiredmi 8", "xiaomiredmi 8a", "xiaomiredmi 8a dual", "xiaomiredmi 8a pro");
        StringUtil.addAllToSet(tertiaryDeviceModels, "xiaomiredmi note 4", "xiaomiredmi note 5a", "xiaomiredmi note 5a prime", "xiaomiredmi y1");
        StringUtil.addAllToSet(tertiaryDeviceModels, "xiaomiredmi y1 lite", "ztez558vl", "ztez835", "ztez839");
        // The list restarts alphabetically here with "allwinnerv90". "asusx00td" is listed for
        // this set in the short form without the underscore variant that deviceModels also
        // carries. A query for "asusasus_x00td" therefore finds no match in this set.
        StringUtil.addAllToSet(tertiaryDeviceModels, "allwinnerv90", "asusx00td", "at&tu318aa", "huaweistk-lx3");
        StringUtil.addAllToSet(tertiaryDeviceModels, "infinixx657", "lglg-k332", "motorolamoto e(7) plus", "oppocph1969");
        StringUtil.addAllToSet(tertiaryDeviceModels, "oppocph2095", "oppocph2127", "q-smarts33d", "realmermx2103");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-a013f", "samsungsm-a013g", "samsungsm-a013m", "samsungsm-a015f");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-a015m", "samsungsm-a015t1", "samsungsm-a102u", "samsungsm-a102u1");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-a105f", "samsungsm-a105fn", "samsungsm-a105m", "samsungsm-a115a");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-a115az", "samsungsm-a115f", "samsungsm-a115m", "samsungsm-a115u");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-a202f", "samsungsm-a205f", "samsungsm-a205fn", "samsungsm-a205g");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-a205gn", "samsungsm-a205s", "samsungsm-a205yn", "samsungsm-a207f");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-a207m", "samsungsm-a305f", "samsungsm-a305gt", "samsungsm-a600f");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-a600fn", "samsungsm-a600g", "samsungsm-a605f", "samsungsm-a605fn");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-a605g", "samsungsm-a605gn", "samsungsm-a605k", "samsungsm-j400f");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-j400g", "samsungsm-j400m", "samsungsm-j600f", "samsungsm-j600fn");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-j600g", "samsungsm-j600gt", "samsungsm-j610f", "samsungsm-j610fn");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-j610g", "samsungsm-j720f", "samsungsm-j737s", "samsungsm-j810f");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-j810g", "samsungsm-j810m", "samsungsm-j810y", "samsungsm-m013f");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-m015g", "samsungsm-m105f", "samsungsm-m105g", "samsungsm-m105m");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-m107f", "samsungsm-m115f", "samsungsm-m115m", "samsungsm-p205");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-s111dl", "samsungsm-t290", "samsungsm-t295", "samsungsm-t387t");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-t387v", "samsungsm-t387w", "samsungsm-t500", "samsungsm-t595");
        // "tecnobc3" is listed here in short form, and "tecno mobile limitedtecno bc3" appears
        // later in this section. The two strings do not match each other's queries, and both are
        // listed.
        StringUtil.addAllToSet(tertiaryDeviceModels, "tecnobc2", "tecnobc3", "vivov2027", "vivov2029");
        StringUtil.addAllToSet(tertiaryDeviceModels, "vivov2032", "vodafonesmart n11", "vsmartstar", "vsmartstar 3");
        // This group repeats three earlier tertiary entries ("xiaomiredmi 4", "xiaomiredmi 4x",
        // "xiaomiredmi 7a") next to "xiaomiredmi 7". The repeats add nothing to the set; only
        // "xiaomiredmi 7" is new at this point.
        StringUtil.addAllToSet(tertiaryDeviceModels, "xiaomiredmi 4", "xiaomiredmi 4x", "xiaomiredmi 7", "xiaomiredmi 7a");
        // A new alphabetical run starts partway through this line with "allviewa10_lite_2019".
        // These later runs use underscores and other separators more often, and each key keeps its
        // separator exactly.
        StringUtil.addAllToSet(tertiaryDeviceModels, "yesm685y4", "yezzliv2 lte", "allviewa10_lite_2019", "allviewax503");
        StringUtil.addAllToSet(tertiaryDeviceModels, "alongcyclone_c4", "alongstorm_c3", "alps6i", "alpsa5 2020");
        StringUtil.addAllToSet(tertiaryDeviceModels, "alpsad-556", "alpsf5 pro", "alpsf9 pro", "alpsmate 30");
        StringUtil.addAllToSet(tertiaryDeviceModels, "alpsnova 5 pro", "alpsp40 pro", "alpsp40 pro+", "alpsr19 pro");
        StringUtil.addAllToSet(tertiaryDeviceModels, "alpsreno ace", "alpsreno3", "alpss20 ultra", "alpss20+");
        StringUtil.addAllToSet(tertiaryDeviceModels, "alpsv17", "alpsx30 pro", "alpsx50 pro+", "alpsy15");
        // "alpsy15(2020)" and "alpsy15" on the line above are separate keys. Likewise
        // "alpsz6(2020)" has no space before its parenthesis, so a query with a space there would
        // not match.
        StringUtil.addAllToSet(tertiaryDeviceModels, "alpsy15(2020)", "alpsy17pro 2020", "alpsy90", "alpsz6(2020)");
        StringUtil.addAllToSet(tertiaryDeviceModels, "blugrand mini", "bmobileb50pro", "bqrubq-5300g", "cherry mobileflare_j6_mini");
        // "cherry_mobiledesire_r6_lite" writes the maker with an underscore, while "cherry
        // mobileomega icon lite 2" before it uses a space. The two maker spellings give unrelated
        // keys.
        StringUtil.addAllToSet(tertiaryDeviceModels, "cherry mobileomega icon lite 2", "cherry_mobiledesire_r6_lite", "cherry_mobileflare_a2_lite", "deejoymid_1085a100");
        StringUtil.addAllToSet(tertiaryDeviceModels, "e-tele-tel_i250", "evertradevortexplus", "ghiagta7wf", "greatlike_8");
        StringUtil.addAllToSet(tertiaryDeviceModels, "g_touchstella xs", "hisensehisense f15", "hisensehisense infinity h40", "hmr networkshmr5450");
        // "itel mobile limiteditel a52 lite" begins with a long multi-word maker part instead of
        // the short "itel" form used in other sections. A query built with the short form, such as
        // "itela52 lite", would not match this entry.
        StringUtil.addAllToSet(tertiaryDeviceModels, "ihuntalien x lite pro", "incarsk5501", "incartpc-g1010", "itel mobile limiteditel a52 lite");
        StringUtil.addAllToSet(tertiaryDeviceModels, "joyargsr2", "joyartab_8a", "konrowcity", "ltc3800");
        StringUtil.addAllToSet(tertiaryDeviceModels, "mintmint leo", "mobicelclik", "mobiceltitan", "mobicelzoom-h");
        StringUtil.addAllToSet(tertiaryDeviceModels, "mobiwirekicka 5", "mobiwiren-57", "mobiwirex4g", "movicf5002");
        // "multilaserm7slite" and "multilaserm7s_lite" differ only by an underscore, and both are
        // listed. Each matches only a query with the same separator, or lack of one.
        StringUtil.addAllToSet(tertiaryDeviceModels, "multilaserm7slite", "multilaserm7s_lite", "multilaserm7s_plus", "multilaserm7_3g_a10");
        StringUtil.addAllToSet(tertiaryDeviceModels, "multilaserm9_3g", "mycelli11 pro", "myphonemya12", "myphonemyphone-s2");
        StringUtil.addAllToSet(tertiaryDeviceModels, "philcoptb7r", "positivotwist tab", "skgn-58", "sncoiasp19403");
        StringUtil.addAllToSet(tertiaryDeviceModels, "sncoiast19101", "speed6e", "stf_mobileblock go", "strawberrysx");
        StringUtil.addAllToSet(tertiaryDeviceModels, "symphonye95", "symphonyg20", "tcl4034l_eea", "tcl8068_eea");
        // "tecno mobile limitedtecno bc3" repeats the maker inside a longer prefix. It sits
        // alongside the short "tecnobc3", and a lookup needs the exact long form to hit this
        // entry.
        StringUtil.addAllToSet(tertiaryDeviceModels, "tcl9013t", "tecno mobile limitedtecno bc3", "tinnou318aa", "trekstorsurftab breeze 10.1 quad 3g");
        StringUtil.addAllToSet(tertiaryDeviceModels, "ulefonenote 8", "uniqq5+", "viets3 pro", "voninopluri_m8_2020_a10");
        StringUtil.addAllToSet(tertiaryDeviceModels, "welcomea9s", "welcomej5 prime", "welcomej5 pro", "welcomemate33 pro");
        StringUtil.addAllToSet(tertiaryDeviceModels, "welcomenex 3", "welcomev19", "welcomey90", "worldchiptwifi-06");
        // Another alphabetical restart begins with "a90a90". Entries such as this one, "f12f12"
        // and "gen47gen47" repeat the same text twice, and that doubled form is the whole key.
        StringUtil.addAllToSet(tertiaryDeviceModels, "yezzgo1", "zuumcovet_pro_lite", "a90a90", "advan1010");
        StringUtil.addAllToSet(tertiaryDeviceModels, "advan5060", "advan5503", "advan6004", "advan7039");
        StringUtil.addAllToSet(tertiaryDeviceModels, "advan7301", "advan8001", "advan8002", "advanadvan s40");
        StringUtil.addAllToSet(tertiaryDeviceModels, "advani5c", "advani5g", "advani7u", "advanx7 pro");
        StringUtil.addAllToSet(tertiaryDeviceModels, "advan g3 pro6002", "alpsg1", "alpsgrand 1", "alpsmt10 pro");
        // These entries spell the maker twice with an underscore before the model, as in
        // "asusasus_x007d". That is a different string from short forms such as "asusx00bd"
        // earlier in this section. Both forms are listed, and each matches only its own spelling.
        StringUtil.addAllToSet(tertiaryDeviceModels, "androidp46", "astonlegacy_1", "asusasus_x007d", "asusasus_x009d");
        StringUtil.addAllToSet(tertiaryDeviceModels, "asusasus_x00ad", "asusasus_x00bd", "asusasus_x00ddb", "asusasus_x00hd");
        StringUtil.addAllToSet(tertiaryDeviceModels, "asusasus_x00id", "asusasus_x00ld", "asusasus_x00pd", "asusasus_x00rd");
        StringUtil.addAllToSet(tertiaryDeviceModels, "asusasus_x014d", "asusasus_z00ed", "asusasus_z00ld", "asusasus_z00ldd");
        StringUtil.addAllToSet(tertiaryDeviceModels, "asusasus_z00rd", "asusasus_z00ud", "asusasus_z00udh", "asusasus_z010d");
        StringUtil.addAllToSet(tertiaryDeviceModels, "asusasus_z01bdb", "cmdcm651g_my", "cmdcm653", "colors_mobilep52_pride5c");
        StringUtil.addAllToSet(tertiaryDeviceModels, "evercossm55", "evercossm55a", "evercossm55b", "evercossm70");
        StringUtil.addAllToSet(tertiaryDeviceModels, "evercossr70", "evercossu50a max", "evercossu55", "evercossu70c");
        StringUtil.addAllToSet(tertiaryDeviceModels, "f12f12", "fortune shipl503f plus", "gen47gen47", "grandneo");
        StringUtil.addAllToSet(tertiaryDeviceModels, "haierandromax a26c4h", "haierandromax a36c5h", "haierandromax b26d2h", "hisensehs-l671");
        // "hmd globalnokia 2" and "hmd globalta-1021" use a two-word maker prefix. deviceModels
        // lists "nokia2" and "nokiata-1021" for what reads as the same text after the maker part,
        // but as keys they are unrelated.
        StringUtil.addAllToSet(tertiaryDeviceModels, "hmd globalnokia 2", "hmd globalnokia c1", "hmd globalnokia c2", "hmd globalta-1021");
        StringUtil.addAllToSet(tertiaryDeviceModels, "hmd globalta-1053", "htchtc_a9u", "huangmif6", "huaweihuawei scl-l21");
        StringUtil.addAllToSet(tertiaryDeviceModels, "incarsmart", "infinix mobility limitedinfinix x573", "infocusvzh", "interu2");
        StringUtil.addAllToSet(tertiaryDeviceModels, "invensmax5", "itel mobile limiteditel w5505", "itel mobile limiteditel w6004", "jlinkszsurve12");
        // "lavairis51" has no space, while deviceModels lists "lavairis 51" with one. A query
        // matches only the spacing of the set being checked.
        StringUtil.addAllToSet(tertiaryDeviceModels, "kimflymito a67", "kingcommkingcomm c500", "lavairis51", "lavalava le9930");
        StringUtil.addAllToSet(tertiaryDeviceModels, "lavalava lh9930", "lavalava lh9931", "lavalava lh9950", "lenovolenovo a1000");
        StringUtil.addAllToSet(tertiaryDeviceModels, "lenovolenovo k53a48", "lenovolenovo l19111", "lenovolenovo p1a42", "lenovolenovo yt3-850m");
        StringUtil.addAllToSet(tertiaryDeviceModels, "lgelg-k520", "m53m53", "massteln1", "maxtronmaxtron s8");
        StringUtil.addAllToSet(tertiaryDeviceModels, "mediateks6", "meizumeizu c9", "mitoa62", "mitomito a990");
        StringUtil.addAllToSet(tertiaryDeviceModels, "mitomito_a19_2gb", "mitomito_a37_z1", "mito_a69mito_a69", "mumu6");
        StringUtil.addAllToSet(tertiaryDeviceModels, "nubianx907j", "oconoa50", "oppoa51w", "oppocph1701");
        StringUtil.addAllToSet(tertiaryDeviceModels, "oppocph1943", "oppocph2139", "oppocph2219", "oppooppo a57");
        StringUtil.addAllToSet(tertiaryDeviceModels, "oppor7sf", "oppormx1807", "revoviews5006", "revoviews5506");
        // "samsungj111f" has no "sm-" between maker and code, unlike "samsungsm-j111f" at the top
        // of this section. Both are listed, so either query form finds a match in this set.
        StringUtil.addAllToSet(tertiaryDeviceModels, "revoviewx_rainbow", "samsungj111f", "samsungsm-a022f", "samsungsm-a025f");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-j200h", "samsungsm-j701f", "samsungsm-n750", "samsungsm-p550");
        StringUtil.addAllToSet(tertiaryDeviceModels, "samsungsm-s757bl", "sharpsh-h01", "skyworthsmart 4g champion", "skyworthsmart champ 4.0");
        StringUtil.addAllToSet(tertiaryDeviceModels, "smart12smart12", "smart14smart14", "spa condor electronicsplume l4 pro", "spcl52 pro");
        StringUtil.addAllToSet(tertiaryDeviceModels, "swipemaxtron s8", "tcl5001u", "teclastp20hd_eea", "teclastp80x_eea");
        StringUtil.addAllToSet(tertiaryDeviceModels, "tecno mobile limitedtecno bc2", "truesmart 4g adventure pro", "truesmart 4g p1", "truesmart 4g p1 prime");
        StringUtil.addAllToSet(tertiaryDeviceModels, "u6 primeu6 prime", "unknowni509", "uphoneu10", "vivov2036");
        // These entries repeat the maker, as in "vivovivo 1609", with a space before the number.
        // deviceModels and secondaryDeviceModels list the short "vivo1609" form instead, so this
        // spelling matches only against this set.
        StringUtil.addAllToSet(tertiaryDeviceModels, "vivovivo 1603", "vivovivo 1606", "vivovivo 1606a", "vivovivo 1609");
        StringUtil.addAllToSet(tertiaryDeviceModels, "vivovivo 1610", "vivovivo 1613", "vivovivo 1719", "vivovivo 1724");
        StringUtil.addAllToSet(tertiaryDeviceModels, "vivovivo 1801", "vivovivo 1807", "vivovivo 1811", "vivovivo 1817");
        StringUtil.addAllToSet(tertiaryDeviceModels, "vivovivo 1906", "vivovivo v3", "vivovivo y31a", "vivovivo y31l");
        StringUtil.addAllToSet(tertiaryDeviceModels, "vivovivo y51", "vivovivo y51l", "vivovivo y55a", "vivovivo y66");
        StringUtil.addAllToSet(tertiaryDeviceModels, "welcomei12pro", "wikosugar y9", "wikow-k130-tmv", "wikow-k380-tvm");
        // Entries such as "win11win11" and "x11x11" repeat a short name twice. "xiaomim2010j19cg"
        // and "xiaomim2010j19sg" on this line and the next differ by a single letter, and each is
        // its own key.
        StringUtil.addAllToSet(tertiaryDeviceModels, "win11win11", "win12win12", "x11x11", "xiaomim2010j19cg");
        // Last statement of the static block; once it returns, class initialization completes and
        // all three sets hold their final contents. "ztezte blade a3 2020" repeats the maker with
        // a space, a different key from "zteblade a3 2020" in the deviceModels section.
        StringUtil.addAllToSet(tertiaryDeviceModels, "xiaomim2010j19sg", "yulongcoolpad 5267", "ztezte blade a3 2020", "zyqzyq");
    }
}
