/*
 * Maps feature codes to the ordered page ids the onboarding pager shows, with a default list for
 * codes that have no entry.
 */
package com.caltemex.features.onboarding.configuration;

import java.util.HashMap;

public class OnboardingConfiguration {

    private static final HashMap<String, Integer[]> screensByCode = new HashMap<String, Integer[]>() {{
        put("usc", new Integer[]{1,6,2,3,8,10});
        put("utest", new Integer[]{1,2,3,4,5,11,6,7,8,9,10});
        put("ull", new Integer[]{1,6,7,8,10});
        put("url", new Integer[]{1,6,7,8,10});
        put("udima", new Integer[]{1,6,7,8,10});
        put("ugr", new Integer[]{1,11,6,8,10});
        put("default", new Integer[]{1,11,6,7,8,10});
        put("ulpgc", new Integer[]{6});
        put("viu", new Integer[]{6,7});
        put("upf", new Integer[]{1,6});
    }};

    public static Integer[] getScreens(String featureCode){
        // A null or unknown code gets the default array; the array returned is the one stored in
        // the map, so changing it changes later results.
        return screensByCode.containsKey(featureCode)? screensByCode.get(featureCode) : screensByCode.get("default");
    }

}
