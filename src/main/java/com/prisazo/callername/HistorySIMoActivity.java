package com.prisazo.callername;

import com.viewcaller.truecallerspamblocker.numblocker.R;

/**
 * The call-history screen for the operator picked in the history grid ("pos"). Next opens the
 * number screen with position = pos and screen "History", where the lookup runs.
 */
public class HistorySIMoActivity extends SIM_Info {

    /**
     * Overrides SIM_Info's field defaults. onCreate runs later, so it reads the history titles and
     * "History".
     */
    public HistorySIMoActivity() {
        titles = R.array.planets_array1;
        screen = "History";
    }
}
