/*
 * Ends the whole app process at once through a single static call.
 */
package com.lanraria.bankuradistrictpolice;

/**
 * Ends the app once Back has finished the SOS confirm or review screen, so the SOS flow is not
 * left open behind other screens.
 */
public class ScreenExit {
    public static void afterFinish() {
        // Killing its own process ends every activity and any pending request together.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
