/*
 * Drives BaseConfig's static, callback-based calls under Robolectric and checks the text each
 * callback produces. Each test starts a call, then await waits until a callback fills the shared
 * result slot, and empties the slot again, so calls must go one at a time, each followed by its
 * await. The callback objects turn every answer into a prefixed string such as ok:, erro: or
 * ativo:. The assertions compare those strings with the addresses StandIns.IPTV and StandIns.PANEL
 * report.
 */
package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicReference;

/** The panel client against the panel stand-in: each answer reaches the caller's callback. */
@RunWith(RobolectricTestRunner.class)
public class BaseConfigTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Single slot shared by every callback in a test; null means no answer has arrived yet.
     */
    private final AtomicReference<String> result = new AtomicReference<>();

    @Before
    public void setUp() {
        StandIns.up();
    }

    /**
     * Waits through VodTestData.until until some callback has set the slot, then takes the value
     * and resets the slot to null, so the next call's await cannot see a stale answer.
     */
    private String await() throws InterruptedException {
        VodTestData.until(() -> result.get() != null);
        return result.getAndSet(null);
    }

    /**
     * Callback for the calls that answer with one string: success becomes ok:<text>, failure
     * becomes erro:<text>.
     */
    private BaseConfig.Callback callback() {
        return new BaseConfig.Callback() {
            @Override
            public void onSuccess(String r) {
                result.set("ok:" + r);
            }

            @Override
            public void onError(String e) {
                result.set("erro:" + e);
            }
        };
    }

    @Test
    public void resolverDnsGivesTheIptvAddressAndExpiryForAKnownUserOnly() throws Exception {
        // The known user's expiry is expected to lie exactly 120 days after today, formatted
        // dd/MM/yyyy, so the assertion holds on any run date.
        String expiry = LocalDate.now().plusDays(120).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        BaseConfig.resolverDNS(ctx, "ana", "tv2024", callback());
        // A success carries the IPTV address and the expiry joined by a pipe.
        assertEquals("ok:" + StandIns.IPTV.url() + "|" + expiry, await());

        // The same user with a different password is reported as not found, not as a wrong
        // password.
        BaseConfig.resolverDNS(ctx, "ana", "errada", callback());
        assertEquals("erro:Usuário não encontrado no painel.", await());
    }

    @Test
    public void trialIsGivenOncePerDeviceId() throws Exception {
        BaseConfig.gerarTesteAutomaticoComId(ctx, "TRIAL-DEVICE-1", callback());
        String first = await();
        // The first trial for an id succeeds with the IPTV address, the fixed trial user and
        // password, then further pipe-separated fields that are not checked.
        assertTrue(first, first.startsWith("ok:" + StandIns.IPTV.url() + "|teste|teste123|"));

        BaseConfig.gerarTesteAutomaticoComId(ctx, "TRIAL-DEVICE-1", callback());
        String second = await();
        // A second request for the same id gives text with no pipe, so no credentials; whether it
        // came through onSuccess or onError is not checked, since split keeps the ok: or erro:
        // prefix in its single piece.
        assertEquals(1, second.split("\\|").length);
    }

    @Test
    public void deviceIdStatusReportsTheActiveIdAndRefusesOthers() throws Exception {
        BaseConfig.IdStatusCallback cb = new BaseConfig.IdStatusCallback() {
            @Override
            public void onIdActive(String dns, String user, String pass, String expiry) {
                result.set("ativo:" + dns + "|" + user + "|" + pass);
            }

            @Override
            public void onIdInactive(String message) {
                result.set("inativo:" + message);
            }

            @Override
            public void onError(String error) {
                result.set("erro:" + error);
            }
        };
        // verificarIdStatus is expected to read the device's ANDROID_ID, which Robolectric lets
        // the test set; this id is active on the panel for the user ana.
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        BaseConfig.verificarIdStatus(ctx, cb);
        assertEquals("ativo:" + StandIns.IPTV.url() + "|ana|tv2024", await());

        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "0000");
        BaseConfig.verificarIdStatus(ctx, cb);
        // An id the panel does not know is reported through onIdInactive, with a message naming
        // the id.
        assertEquals("inativo:ID 0000 não ativado no painel", await());
    }

    @Test
    public void keyValidationIsRefusedByTheLicenceServer() throws Exception {
        BaseConfig.validarChaveAPI(ctx, new BaseConfig.ChaveCallback() {
            @Override
            public void onValida(String message) {
                result.set("valida");
            }

            @Override
            public void onInvalida(String mensagem) {
                result.set("invalida:" + mensagem);
            }

            @Override
            public void onErroDeRede(String mensagemDeRede) {
                result.set("rede:" + mensagemDeRede);
            }
        });
        // Only the refusal path is checked; the message text after invalida: is not fixed.
        assertTrue(await().startsWith("invalida:"));
    }

    @Test
    public void colorsAndImagesFromThePanelReplaceTheDefaults() throws Exception {
        BaseConfig.loadAppColors(ctx, new BaseConfig.ColorsCallback() {
            @Override
            public void onColorsLoaded() {
                result.set("cores");
            }

            @Override
            public void onColorsLoadFailed(String errorMessage) {
                result.set("erro:" + errorMessage);
            }
        });
        assertEquals("cores", await());
        // loadAppColors puts the fetched colours into static fields of BaseConfig, and its
        // callback only signals completion.
        assertEquals("#4FC3F7", BaseConfig.dynamicHighlightColor);
        assertEquals("#FF8A65", BaseConfig.dynamicVipTextColor);

        BaseConfig.carregarImagens(ctx, new BaseConfig.ImagesCallback() {
            @Override
            public void onImagesLoaded() {
                result.set("imagens");
            }

            @Override
            public void onImagesLoadFailed(String errorMessage) {
                result.set("erro:" + errorMessage);
            }
        });
        assertEquals("imagens", await());
        // The logo path from the panel becomes an absolute URL on the panel's address.
        assertEquals(StandIns.PANEL.url() + "/img/logo.png", BaseConfig.logoImageUrl);
    }

    @Test
    public void flagsAndMessageComeFromThePanelAndAnUnknownFlagIsAnError() throws Exception {
        BaseConfig.StatusJSONCallback flag = new BaseConfig.StatusJSONCallback() {
            @Override
            public void onStatusFetched(boolean isEnabled) {
                result.set(String.valueOf(isEnabled));
            }

            @Override
            public void onError(String errorMessage) {
                result.set("erro:" + errorMessage);
            }
        };
        // fetchJsonStatus reads one boolean flag from the given file: validade.json holds false
        // and data.json holds true.
        BaseConfig.fetchJsonStatus(ctx, StandIns.PANEL.url() + "/api/status/validade.json", flag);
        assertEquals("false", await());
        BaseConfig.fetchJsonStatus(ctx, StandIns.PANEL.url() + "/api/status/data.json", flag);
        assertEquals("true", await());
        BaseConfig.fetchJsonStatus(ctx, StandIns.PANEL.url() + "/api/status/outro.json", flag);
        // A missing file fails with the HTTP status and the requested URL in the message.
        assertEquals("erro:HTTP 404 (" + StandIns.PANEL.url() + "/api/status/outro.json)", await());

        BaseConfig.fetchButtonStatus(ctx, new BaseConfig.ButtonStatusCallback() {
            @Override
            public void onStatusFetched(boolean isButtonEnabled) {
                result.set("botao:" + isButtonEnabled);
            }

            @Override
            public void onError(String message) {
                result.set("erro:" + message);
            }
        });
        assertEquals("botao:true", await());

        BaseConfig.fetchDynamicMessage(ctx, new BaseConfig.DynamicMessageCallback() {
            @Override
            public void onMessageFetched(String message, long displayTimeSec, long reappearIntervalMin, boolean enabled) {
                result.set(message + "|" + displayTimeSec + "|" + reappearIntervalMin + "|" + enabled);
            }

            @Override
            public void onError(String errorMessage) {
                result.set("erro:" + errorMessage);
            }
        });
        // The message arrives with its display time in seconds, its reappear interval in minutes
        // and its on/off flag, here 8, 30 and true.
        assertEquals("Novidades toda semana no catálogo. Bom divertimento!|8|30|true", await());
    }

    @Test
    public void withoutAPanelSettingEveryCallReportsAnError() throws Exception {
        // An empty panel.url system property counts as no panel configured, and resolverDNS
        // reports that through onError.
        System.setProperty("panel.url", "");
        try {
            BaseConfig.resolverDNS(ctx, "ana", "tv2024", callback());
            assertEquals("erro:Painel não configurado.", await());
        } finally {
            // Re-runs the setUp step so the panel setting is back for whatever runs next, even if
            // the assertion fails.
            StandIns.up();
        }
    }
}
