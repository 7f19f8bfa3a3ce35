package com.bravaren.uni;

import java.nio.file.Path;

import standin.IptvServer;
import standin.PanelServer;

/** Starts the IPTV and panel stand-ins once and points the app's settings at them. */
public final class StandIns {
    public static final IptvServer IPTV;
    public static final PanelServer PANEL;

    static {
        try {
            IPTV = IptvServer.start(Path.of("stubs/iptv-data.json"));
            PANEL = PanelServer.start(Path.of("stubs/panel-data.json"), IPTV.url());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("panel.url", PANEL.url());
        BaseConfig.apiBaseUrl = IPTV.url();
    }

    private StandIns() {
    }

    /** Makes sure the servers run and the settings point at them. */
    public static void up() {
        System.setProperty("panel.url", PANEL.url());
    }
}
