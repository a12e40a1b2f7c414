/*
 * Holds two fixed, publicly readable lookup tables built once when the class is first initialized:
 * a three-element array of codec-name prefixes and a hash set of lowercase device model strings.
 * No methods are declared here, so callers read the two fields directly. The static block fills
 * the set through repeated CollectionUtils.addAllToSet calls of four literals each and then one
 * direct HashSet.add. Because the work runs inside the class initializer, the JVM's initialization
 * lock ensures that a thread reading either field sees the fully populated set.
 */
package unnamed;

import java.util.HashSet;

public class DeviceModelQuirks {

  /**
   * Three name strings kept in declaration order; the first two end in a dot and the third does
   * not. Under a startsWith test the third would also match any longer name that begins with those
   * same characters, and the first two only names that continue past the dot. The strings are
   * mixed case, so a case-sensitive comparison needs the caller's text in the same case as written
   * here.
   */
  public static final String[] softwareCodecPrefixes = new String[] {
      "OMX.google.", "OMX.SEC.", "c2.android"
  };
  /**
   * Membership is tested with String.equals through hashCode, so a lookup hits only when the key
   * has exactly the same characters, including case, spaces, hyphens, dots, underscores and
   * parentheses. Every entry in the block below is lowercase, so a key with any uppercase letter
   * cannot match. The declared type is HashSet rather than Set, so callers can rely on
   * constant-time average contains. It starts at the default capacity of sixteen with load factor
   * 0.75 and doubles as it fills: after 384 entries the 512-bucket table grows to 1024 buckets,
   * whose threshold of 768 is above the number of strings passed below.
   */
  public static final HashSet<String> deviceModels = new HashSet<>();

  static {
    // Runs exactly once during class initialization, before any other code can read deviceModels.
    // There are 164 calls of four literals each, from here to the last grouped call, plus one
    // single add at the end, so 657 strings are passed in total. A HashSet keeps no insertion
    // order and ignores an equal string added twice, so reordering these calls or regrouping
    // literals between them changes nothing about what contains reports.
    CollectionUtils.addAllToSet(
        deviceModels, "alcatel5002x", "alcatel5044r", "alcatel5051a", "alcatel5051j");
    CollectionUtils.addAllToSet(
        deviceModels, "alcatel5053d_eea", "alcatel5056a", "alcatel5056d", "alcatel5056n");
    CollectionUtils.addAllToSet(
        deviceModels, "alcatel5056o", "alcatel6039a", "alcatel7048x", "amazonkffowi");
    CollectionUtils.addAllToSet(
        deviceModels, "andromaxa26c4h", "andromaxb16c2g", "andromaxb16c2h", "asusa007");
    CollectionUtils.addAllToSet(
        deviceModels, "asusfe171cg", "asuskb500kg", "asusp008", "asusp01y");
    CollectionUtils.addAllToSet(
        deviceModels, "asusp024", "asust00p", "asusx007d", "asusx00bd");
    CollectionUtils.addAllToSet(
        deviceModels, "asusx00pd", "asusx00rd", "asusx013d", "asusx014d");
    CollectionUtils.addAllToSet(
        deviceModels, "asusz00d", "asusz00ed", "asusz00rd", "asusz00ud");
    // Entries such as "blur1 plus" have an inner space, so a key built with the space removed, or
    // with a hyphen or underscore in its place, would miss.
    CollectionUtils.addAllToSet(
        deviceModels, "asusz010d", "asusz01bdb", "blur1 plus", "bq5060");
    // Multi-word entries such as "cherry mobileomega lite 4" keep the spaces inside each part but
    // have no separator where the two parts meet, so the key has to be joined the same way to
    // match.
    CollectionUtils.addAllToSet(
        deviceModels, "cats30", "cherry mobileomega lite 4", "condorplume l3", "coolpadcp3705a");
    CollectionUtils.addAllToSet(
        deviceModels, "coolpade2c", "coolpadr108", "cubotj3", "evercossa75 max");
    CollectionUtils.addAllToSet(
        deviceModels, "general mobile4g", "general mobilegm 5", "geotela1", "gionees10 lite");
    CollectionUtils.addAllToSet(
        deviceModels, "gionees6", "hisensef20", "hslq2", "htcdesire 10 lifestyle");
    // The hyphenated suffixes here, as in "huaweiags-l03" and "huaweiags-l09", are separate
    // entries; a key differing only in that suffix matches neither.
    CollectionUtils.addAllToSet(
        deviceModels, "htcdesire 650", "htcdesire 826", "htcm7", "huaweiags-l03");
    CollectionUtils.addAllToSet(
        deviceModels, "huaweiags-l09", "huaweiags-w09", "huaweiale-l21", "huaweiale-l23");
    CollectionUtils.addAllToSet(
        deviceModels, "huaweiatu-l22", "huaweiatu-l31", "huaweiatu-l42", "huaweiatu-lx3");
    CollectionUtils.addAllToSet(
        deviceModels, "huaweiaum-al20", "huaweiaum-al29", "huaweiaum-l41", "huaweibah-l09");
    CollectionUtils.addAllToSet(
        deviceModels, "huaweibg2-u03", "huaweicam-al00", "huaweicam-l03", "huaweicam-l21");
    CollectionUtils.addAllToSet(
        deviceModels, "huaweicpn-l09", "huaweicro-l22", "huaweicro-l3", "huaweicro-u00");
    CollectionUtils.addAllToSet(
        deviceModels, "huaweidig-l03", "huaweidig-tl10", "huaweidli-al10", "huaweidli-l22");
    CollectionUtils.addAllToSet(
        deviceModels, "huaweidli-l42", "huaweidli-tl20", "huaweidra-lx3", "huaweidub-lx1");
    CollectionUtils.addAllToSet(
        deviceModels, "huaweidub-lx2", "huaweidub-lx3", "huaweihw-scl-l32", "huaweikiw-al10");
    CollectionUtils.addAllToSet(
        deviceModels, "huaweikiw-l21", "huaweikob-l09", "huaweikob-w09", "huaweildn-l01");
    CollectionUtils.addAllToSet(
        deviceModels, "huaweildn-l21", "huaweildn-lx2", "huaweildn-lx3", "huaweildn-tl10");
    CollectionUtils.addAllToSet(
        deviceModels, "huaweimya-u29", "huaweipot-lx1a", "huaweirio-l01", "huaweiscc-u21");
    CollectionUtils.addAllToSet(
        deviceModels, "huaweiscl-l02", "huaweiscl-l03", "huaweiscl-l21", "huaweiscl-tl00h");
    CollectionUtils.addAllToSet(
        deviceModels, "huaweiscl-u31", "huaweisla-al00", "huaweistk-lx1", "huaweitrt-l21a");
    CollectionUtils.addAllToSet(
        deviceModels, "huaweitrt-l53", "huaweitrt-lx2", "huaweivns-al00", "huaweivog-al10");
    CollectionUtils.addAllToSet(
        deviceModels, "huaweiy538", "huaweiy560-l01", "inewv8", "infinixx609");
    CollectionUtils.addAllToSet(
        deviceModels, "infinixx650", "infocusm370", "itela32f", "itelitl1516 plus");
    CollectionUtils.addAllToSet(
        deviceModels, "itels33", "karbonna51f", "karbonna51w", "karbonna80");
    CollectionUtils.addAllToSet(
        deviceModels, "karbonnaura", "lanixilium lt500", "lavairis50", "leagooz10");
    CollectionUtils.addAllToSet(
        deviceModels, "lenovoa2020a40", "lenovoa6000", "lenovoa6010", "lenovoa6020a40");
    // "lenovomoto g (5s)" has a space before the parenthesis, while the motorola entries further
    // down, such as "motorolamoto e(4)", have none. Each form matches only a key written that
    // exact way.
    CollectionUtils.addAllToSet(
        deviceModels, "lenovoa6020a46", "lenovomoto g (5s)", "lenovotb-x104f", "lenovotb2-x30f");
    CollectionUtils.addAllToSet(
        deviceModels, "lenovotb2-x30l", "lenovoyt3-x50l", "lgd620", "lge975");
    CollectionUtils.addAllToSet(
        deviceModels, "lgf620k", "lgf620l", "lgf670l", "lgf670s");
    CollectionUtils.addAllToSet(
        deviceModels, "lgh635", "lgh650", "lgh735", "lgk-200");
    CollectionUtils.addAllToSet(
        deviceModels, "lgk120", "lgk130", "lgk350", "lgk371");
    CollectionUtils.addAllToSet(
        deviceModels, "lgk530", "lgk535", "lgl158vl", "lgl322dl");
    CollectionUtils.addAllToSet(
        deviceModels, "lglg-f500k", "lglg-f650k", "lglg-m150", "lglg-m160");
    CollectionUtils.addAllToSet(
        deviceModels, "lglg-m250", "lglgls676", "lglm-g850", "lglm-x210");
    CollectionUtils.addAllToSet(
        deviceModels, "lglm-x415k", "lglm-x415l", "lgm153", "lgms330");
    // "lgx410.f" contains a dot. Since lookups compare whole strings and never use patterns, the
    // dot is an ordinary character here.
    CollectionUtils.addAllToSet(
        deviceModels, "lgms631", "lgv495", "lgx410.f", "lunav55c");
    CollectionUtils.addAllToSet(
        deviceModels, "lyfls-4508", "lyfls-5009", "lyfls-5016", "lyfls-5018");
    CollectionUtils.addAllToSet(
        deviceModels, "m4telm4 ss4456", "meizum3 note", "motorolae2", "motorolamoto e (4) plus");
    // "motorolamoto e (4) plus" on the call above has spaces around the parenthesis, while
    // "motorolamoto e(4)" and "motorolamoto e(7) plus" here do not. Entries of one brand therefore
    // do not share a single spacing rule.
    CollectionUtils.addAllToSet(
        deviceModels, "motorolamoto e(4)", "motorolamoto e(7) plus", "motorolamoto e6", "motorolamoto e6s");
    // "motorolamoto g(9)" here and "motorolamoto g(9) play", added by itself at the end of the
    // block, are two distinct entries. Finding one says nothing about the other, because contains
    // never matches on a prefix.
    CollectionUtils.addAllToSet(
        deviceModels, "motorolamoto g play", "motorolamoto g(9)", "motorolamoto g6 play", "motorolamoto g9 play");
    CollectionUtils.addAllToSet(
        deviceModels, "motorolamoto x play", "motorolamotog3", "motorolaxt1021", "motorolaxt1032");
    CollectionUtils.addAllToSet(
        deviceModels, "motorolaxt1033", "motorolaxt1040", "motorolaxt1063", "motorolaxt1068");
    CollectionUtils.addAllToSet(
        deviceModels, "motorolaxt1069", "motorolaxt1078", "motorolaxt1528", "neffosc5 plus");
    // Entries such as "nokia2" and "nokia2.1" both exist, so a key of "nokia2.1" matches only the
    // second and "nokia2" only the first; neither stands in for the other.
    CollectionUtils.addAllToSet(
        deviceModels, "neffosy5s", "ngmspirit", "nokia2", "nokia2.1");
    CollectionUtils.addAllToSet(
        deviceModels, "nokia3.4", "nokia6.1 plus", "nokiata-1053", "nuum2");
    CollectionUtils.addAllToSet(
        deviceModels, "oneplusa3010", "oppoa1601", "oppoa33", "oppoa33f");
    CollectionUtils.addAllToSet(
        deviceModels, "oppoa33fw neo 7s", "oppoa33m", "oppoa37f", "oppoa37fw");
    CollectionUtils.addAllToSet(
        deviceModels, "oppoa53m", "oppoa57", "oppocph1909", "oppocph1931");
    CollectionUtils.addAllToSet(
        deviceModels, "oppocph1933", "oppocph2015", "oppocph2059", "oppocph2095");
    CollectionUtils.addAllToSet(
        deviceModels, "oppocph2127", "oppocph2137", "oppof1f", "oppof1w");
    CollectionUtils.addAllToSet(
        deviceModels, "oppor7plusf", "optus5056i", "q-smarts32", "realmermx1811");
    CollectionUtils.addAllToSet(
        deviceModels, "realmermx1941", "realmermx2020", "realmermx2027", "realmermx2030");
    // The call boundaries follow alphabetical order, not brand, so one call may mix brands, as
    // this one mixes realme entries with a samsung entry. Moving a string to another call has no
    // effect on the set.
    CollectionUtils.addAllToSet(
        deviceModels, "realmermx2101", "realmermx2103", "realmermx2195", "samsunggt-i9500");
    CollectionUtils.addAllToSet(
        deviceModels, "samsunggt-i9505", "samsunggt-i9515", "samsungj701f", "samsungj701m");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsc-02m", "samsungsc-04j", "samsungsm-a015m", "samsungsm-a102n");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a102u", "samsungsm-a105f", "samsungsm-a105fn", "samsungsm-a105g");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a105m", "samsungsm-a115a", "samsungsm-a115ap", "samsungsm-a115f");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a115m", "samsungsm-a115u", "samsungsm-a115u1", "samsungsm-a115w");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a202f", "samsungsm-a202k", "samsungsm-a205f", "samsungsm-a205fn");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a205g", "samsungsm-a205gn", "samsungsm-a205s", "samsungsm-a205w");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a205yn", "samsungsm-a2070", "samsungsm-a207f", "samsungsm-a207m");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a260g", "samsungsm-a300f", "samsungsm-a300h", "samsungsm-a305f");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a307fn", "samsungsm-a307gn", "samsungsm-a307gt", "samsungsm-a310f");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a310m", "samsungsm-a310n0", "samsungsm-a320f", "samsungsm-a320fl");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a320y", "samsungsm-a405fn", "samsungsm-a500f", "samsungsm-a500fu");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a500h", "samsungsm-a500m", "samsungsm-a5100", "samsungsm-a510f");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a510l", "samsungsm-a510m", "samsungsm-a510s", "samsungsm-a600f");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a600fn", "samsungsm-a600g", "samsungsm-a600gn", "samsungsm-a6050");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a605fn", "samsungsm-a605g", "samsungsm-a605gn", "samsungsm-a605k");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a700", "samsungsm-a700fd", "samsungsm-a700l", "samsungsm-a700s");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a7100", "samsungsm-a7108", "samsungsm-a710f", "samsungsm-a710k");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a710m", "samsungsm-a710s", "samsungsm-a715f", "samsungsm-a730f");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a750fn", "samsungsm-a910f", "samsungsm-a920f", "samsungsm-c5000");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-c7100", "samsungsm-c710f", "samsungsm-e500h", "samsungsm-e700f");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-e700m", "samsungsm-g360v", "samsungsm-g36m", "samsungsm-g390y");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-g530bt", "samsungsm-g530f", "samsungsm-g530h", "samsungsm-g530m");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-g531f", "samsungsm-g531m", "samsungsm-g532f", "samsungsm-g532m");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-g532mt", "samsungsm-g550fy", "samsungsm-g5520", "samsungsm-g570f");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-g570m", "samsungsm-g570y", "samsungsm-g600fy", "samsungsm-g600s");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-g610f", "samsungsm-g610k", "samsungsm-g610l", "samsungsm-g610m");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-g610y", "samsungsm-g611ff", "samsungsm-g611k", "samsungsm-g611l");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-g611m", "samsungsm-g611mt", "samsungsm-g611s", "samsungsm-g615f");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-g800h", "samsungsm-g900v", "samsungsm-g903f", "samsungsm-g903m");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-g920v", "samsungsm-g925f", "samsungsm-g925l", "samsungsm-g928f");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-g930l", "samsungsm-g935f", "samsungsm-g950", "samsungsm-g955n");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-g973n", "samsungsm-g977n", "samsungsm-j105f", "samsungsm-j105m");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j106b", "samsungsm-j106f", "samsungsm-j106m", "samsungsm-j111f");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j120a", "samsungsm-j120f", "samsungsm-j120g", "samsungsm-j120m");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j200bt", "samsungsm-j200f", "samsungsm-j200g", "samsungsm-j200gu");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j200y", "samsungsm-j210f", "samsungsm-j250f", "samsungsm-j250g");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j250m", "samsungsm-j250y", "samsungsm-j260az", "samsungsm-j260mu");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j260t1", "samsungsm-j260y", "samsungsm-j3110", "samsungsm-j3119s");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j320f", "samsungsm-j320fn", "samsungsm-j320g", "samsungsm-j320h");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j320m", "samsungsm-j320n0", "samsungsm-j327a", "samsungsm-j327p");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j327t", "samsungsm-j327t1", "samsungsm-j327w", "samsungsm-j330f");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j330fn", "samsungsm-j330g", "samsungsm-j330l", "samsungsm-j337az");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j337p", "samsungsm-j337r7", "samsungsm-j337t", "samsungsm-j337u");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j337v", "samsungsm-j400f", "samsungsm-j400g", "samsungsm-j400m");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j410g", "samsungsm-j415f", "samsungsm-j415fn", "samsungsm-j415g");
    // Long runs of near-identical samsung codes differ only in a trailing letter or letters, for
    // example "samsungsm-j415f", "samsungsm-j415fn", "samsungsm-j415g" and "samsungsm-j415gn".
    // Each suffix is its own entry, so each variant a caller can produce must appear here on its
    // own.
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j415gn", "samsungsm-j415n", "samsungsm-j500f", "samsungsm-j500g");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j500h", "samsungsm-j500m", "samsungsm-j510f", "samsungsm-j510fn");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j510gn", "samsungsm-j510h", "samsungsm-j510k", "samsungsm-j510l");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j510mn", "samsungsm-j530f", "samsungsm-j530g", "samsungsm-j530k");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j530y", "samsungsm-j530ym", "samsungsm-j600f", "samsungsm-j600fn");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j600g", "samsungsm-j600gf", "samsungsm-j600gt", "samsungsm-j600l");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j610f", "samsungsm-j610fn", "samsungsm-j610g", "samsungsm-j700f");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j700h", "samsungsm-j700m", "samsungsm-j700p", "samsungsm-j700t");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j701m", "samsungsm-j701mt", "samsungsm-j710f", "samsungsm-j710gn");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j710mn", "samsungsm-j730f", "samsungsm-j730fm", "samsungsm-j730g");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j730gm", "samsungsm-j730k", "samsungsm-j737s", "samsungsm-j737t1");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j737u", "samsungsm-j810f", "samsungsm-j810g", "samsungsm-j810gf");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-j810m", "samsungsm-j810y", "samsungsm-m105f", "samsungsm-m105g");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-m115f", "samsungsm-m115m", "samsungsm-n900", "samsungsm-n9005");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-n9008", "samsungsm-n910c", "samsungsm-n9208", "samsungsm-n950n");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-p355", "samsungsm-p355m", "samsungsm-p555", "samsungsm-p5550");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-p555m", "samsungsm-p585m", "samsungsm-p585y", "samsungsm-s102dl");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-s260dl", "samsungsm-s337tl", "samsungsm-s367vl", "samsungsm-s727a");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-s727s", "samsungsm-s727t", "samsungsm-s727t1", "samsungsm-s727vl");
    // "samsungsm-t-395" here and "samsungsm-t395" a few calls below are both present. A key with
    // the extra hyphen matches only the first and one without it only the second.
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-s757bl", "samsungsm-t-395", "samsungsm-t280", "samsungsm-t285");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-t285m", "samsungsm-t285yd", "samsungsm-t295", "samsungsm-t350");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-t355y", "samsungsm-t357t", "samsungsm-t375s", "samsungsm-t3777");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-t377a", "samsungsm-t377p", "samsungsm-t377t", "samsungsm-t377w");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-t378v", "samsungsm-t380", "samsungsm-t385", "samsungsm-t385k");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-t385m", "samsungsm-t387t", "samsungsm-t387v", "samsungsm-t395");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-t510", "samsungsm-t530", "samsungsm-t531", "samsungsm-t555");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-t560nu", "samsungsm-t580", "samsungsm-t583", "samsungsm-t585");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-t590", "samsungsm-t595", "samsungsm-t597v", "samsungsm-t705");
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-t707v", "samsungsm-t805m", "samsungsm-t810", "samsungsph-l720");
    // The first two entries are multi-word strings with a space inside the second part, like the
    // earlier "andromax" entries that lack the longer leading part. Those forms are separate keys,
    // so both kinds appear in the set.
    CollectionUtils.addAllToSet(
        deviceModels, "smartfrenandromax a16c3h", "smartfrenandromax b26d2h", "sonyc6883", "sonyc6903");
    CollectionUtils.addAllToSet(
        deviceModels, "sonyd2306", "sonyd2533", "sonyd6503", "sonyg8231");
    CollectionUtils.addAllToSet(
        deviceModels, "sonys0-04g", "sonyso-01j", "sonyso-04h", "sonyso-04j");
    CollectionUtils.addAllToSet(
        deviceModels, "sonysov35", "streamb3 maxi", "swipeelite power", "tecnob1");
    CollectionUtils.addAllToSet(
        deviceModels, "tecnob1p", "tecnobc2", "tecnokb7", "thla2");
    CollectionUtils.addAllToSet(
        deviceModels, "tp-linktp601a", "tp-linktp601b", "vivo1609", "vivo1610");
    CollectionUtils.addAllToSet(
        deviceModels, "vivo1613", "vivo1724", "vivo1807", "vivo1811");
    CollectionUtils.addAllToSet(
        deviceModels, "vivo1812", "vivo1817", "vivo1819", "vivo1820");
    CollectionUtils.addAllToSet(
        deviceModels, "vivo1904", "vivo1906", "vivo1915", "vivo1935");
    CollectionUtils.addAllToSet(
        deviceModels, "vivo2007", "vivov1max", "vivov2027", "vivov2029");
    CollectionUtils.addAllToSet(
        deviceModels, "vivov2032", "vivov2036", "vivov3", "vivox5m");
    CollectionUtils.addAllToSet(
        deviceModels, "vivoy21l", "vivoy31a", "vivoy31l", "vivoy35");
    CollectionUtils.addAllToSet(
        deviceModels, "vivoy35a", "vivoy37", "vivoy51", "vivoy51a");
    CollectionUtils.addAllToSet(
        deviceModels, "vivoy51l", "vivoy53 1606", "vivoy53 1606a", "vivoy53l");
    CollectionUtils.addAllToSet(
        deviceModels, "vivoy55", "vivoy55 1603", "vivoy55a", "vivoy55l");
    CollectionUtils.addAllToSet(
        deviceModels, "vivoy66", "vivoy71a", "vodafonesmart ultra 6", "vodafonevfd 1400");
    CollectionUtils.addAllToSet(
        deviceModels, "vodafonevfd 510", "vsmartstar", "vsmartstar 3", "wikorobby 2");
    // Entries such as "wikow_k300 jerry 3" mix an underscore and spaces, while "wikow-k200" uses a
    // hyphen. Separators are not normalized anywhere in this class, so each entry matches only its
    // exact spelling.
    CollectionUtils.addAllToSet(
        deviceModels, "wikotommy", "wikow-k200", "wikow_k300 jerry 3", "wikow_k400");
    // These entries carry only digits or letter-digit codes after the leading part, with no
    // spaces, unlike the "xiaomimi" and "xiaomiredmi" entries that follow.
    CollectionUtils.addAllToSet(
        deviceModels, "xiaomi2014811", "xiaomi2014818", "xiaomim2004j19c", "xiaomim2010j19cg");
    CollectionUtils.addAllToSet(
        deviceModels, "xiaomimi 4i", "xiaomimi 5", "xiaomimi max 2", "xiaomiredmi 3");
    CollectionUtils.addAllToSet(
        deviceModels, "xiaomiredmi 3s", "xiaomiredmi 3x", "xiaomiredmi 4", "xiaomiredmi 4a");
    CollectionUtils.addAllToSet(
        deviceModels, "xiaomiredmi 4x", "xiaomiredmi 5a", "xiaomiredmi 7", "xiaomiredmi 7a");
    // "xiaomiredmi 8a", "xiaomiredmi 8a dual" and "xiaomiredmi 8a pro" are three separate entries.
    // A key with extra trailing words is only found if that longer string is listed itself.
    CollectionUtils.addAllToSet(
        deviceModels, "xiaomiredmi 8", "xiaomiredmi 8a", "xiaomiredmi 8a dual", "xiaomiredmi 8a pro");
    CollectionUtils.addAllToSet(
        deviceModels, "xiaomiredmi note 2", "xiaomiredmi note 3", "xiaomiredmi note 4", "xiaomiredmi note 4x");
    CollectionUtils.addAllToSet(
        deviceModels, "xiaomiredmi note 5a", "xiaomiredmi note 5a prime", "xiaomiredmi s2", "xiaomiwt88047");
    CollectionUtils.addAllToSet(
        deviceModels, "yesm631y", "yuyu5010", "zteblade b125", "zteblade s6 lite");
    // The calls up to here run in alphabetical order across the whole list. The calls after it are
    // outside that order, which is harmless because the set keeps no order, but anyone scanning
    // alphabetically for an entry must also check the lines below.
    CollectionUtils.addAllToSet(
        deviceModels, "ztez828tl", "ztez917vl", "ztez988", "zuumakus z");
    // These entries sit outside the alphabetical run. Some resemble earlier ones, for example
    // "samsungsm-j701f" here and "samsungj701f" near the top, yet they are different strings and
    // so both stay as separate keys.
    CollectionUtils.addAllToSet(
        deviceModels, "samsungsm-a025f", "samsungsm-j701f", "samsungsm-p550", "xiaomim2010j19sg");
    // "hmd globalnokia 3.4" and the earlier "nokia3.4" are distinct keys, and "lenovolenovo
    // yt3-850m" repeats a word inside the string. Both must match character for character.
    CollectionUtils.addAllToSet(
        deviceModels, "oppocph2139", "oppocph2219", "hmd globalnokia 3.4", "lenovolenovo yt3-850m");
    // The final entry goes in through HashSet.add on its own rather than through another grouped
    // call. Its boolean result, false when an equal string is already present, is ignored, so a
    // repeat would leave the set unchanged.
    deviceModels.add("motorolamoto g(9) play");
  }
}
