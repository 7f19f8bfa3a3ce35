/*
 * Stand-in for the reseller panel that can't be had here. Its sign-in services -- DNS resolution
 * (/api/dns.php), the free trial (/api/teste.php), device-id activation (/api/id_status.php), the
 * trial-button, on/off flags, timed message, colours, images and version/update answers -- are
 * plain stand-ins computing every answer from stubs/panel-data.json and the request's own values;
 * the DNS they hand out is the IPTV stand-in's address. Its key-validation endpoint
 * (/api/validar.php) is a licence server stand-in that always refuses: it grants nothing, for any
 * input. It binds 127.0.0.1 on a free port and uses only the JDK's com.sun.net.httpserver and Gson.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static standin.IptvServer.png;

public final class PanelServer extends StandInServer {

    // The data file's shape; its keys are the snake_case forms of these component names.
    record Account(String usuario, String senha, int expDays) {}
    /** An activated device id and the account (by usuario, from users or trial) it signs in with. */
    record Device(String deviceId, String usuario) {}
    record Message(String mensagem, long tempoExibicao, long intervalo, boolean ativo) {}
    record Colors(String textoNormal, String destaque, String abaSelecionada, String indicadorAba, String textoVip) {}
    record Images(String logo, String fundo) {}
    record Versions(List<String> bloqueadas, String ultimaVersao, String urlApk) {}
    record Data(List<Account> users, Account trial, List<Device> devices, boolean trialButton, Map<String, Boolean> flags,
                Message message, Colors colors, Images images, Versions versions) {}

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ROOT);
    private static final String TEXT = "text/plain; charset=utf-8";
    private static final int LOGO_RGB = 0x1565C0, BACKGROUND_RGB = 0x263238;

    private final Data data;
    private final String iptvUrl;
    /** Device ids (upper case) that have had their free trial. */
    private final Set<String> trialsGiven = ConcurrentHashMap.newKeySet();

    private PanelServer(Data data, String iptvUrl) throws IOException {
        super("panel-standin");
        this.data = data;
        this.iptvUrl = iptvUrl;
    }

    /** Reads the data file and starts serving on 127.0.0.1 at a free port; iptvUrl is the DNS its answers hand out. */
    public static PanelServer start(Path dataFile, String iptvUrl) throws IOException {
        Data data = readData(dataFile, Data.class);
        PanelServer server = new PanelServer(data, Objects.requireNonNull(iptvUrl, "iptvUrl"));
        server.http.start();
        return server;
    }

    // ---------------------------------------------------------------- dispatch

    @Override
    void handle(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.equals("/api/validar.php")) validar(ex, q);
        else if (path.equals("/api/dns.php")) dns(ex, q);
        else if (path.equals("/api/teste.php")) teste(ex, q);
        else if (path.equals("/api/id_status.php")) idStatus(ex, q);
        else if (path.equals("/api/botao_teste.php")) json(ex, 200, obj("ativo", data.trialButton()));
        else if (path.startsWith("/api/status/")) status(ex, path.substring("/api/status/".length()));
        else if (path.equals("/api/mensagem.php")) mensagem(ex);
        else if (path.equals("/api/cores.php")) cores(ex);
        else if (path.equals("/api/imagens.php")) imagens(ex);
        else if (path.equals("/api/versao.php")) versao(ex, q);
        else served(ex, path);
    }

    // ---------------------------------------------------------------- licence check (always refuses)

    /** Licence server stand-in: whatever key, package, version or device is sent, the key is refused. */
    private void validar(HttpExchange ex, Map<String, String> q) throws IOException {
        String pacote = q.getOrDefault("pacote", "");
        String app = pacote.isEmpty() ? "este app" : "o app " + pacote;
        json(ex, 200, obj("valida", false, "mensagem", "Chave não autorizada para " + app + ". "));
    }

    // ---------------------------------------------------------------- sign-in services

    /** 400 without usuario, senha or device_id; 404 for an unknown user or a wrong password. */
    private void dns(HttpExchange ex, Map<String, String> q) throws IOException {
        String usuario = q.get("usuario"), senha = q.get("senha");
        if (blank(usuario) || blank(senha) || !q.containsKey("device_id")) {
            json(ex, 400, obj("erro", "Parâmetros obrigatórios: usuario, senha e device_id."));
            return;
        }
        Account a = accounts().filter(x -> x.usuario().equals(usuario)).findFirst().orElse(null);
        if (a == null) json(ex, 404, obj("erro", "Usuário " + usuario + " não encontrado no painel."));
        else if (!a.senha().equals(senha)) json(ex, 404, obj("erro", "Senha incorreta para o usuário " + usuario + "."));
        else json(ex, 200, obj("dns", iptvUrl, "vencimento", expiry(a)));
    }

    /** One free trial per device id: "DNS|USER|PASS|EXP" the first time, then "TESTE_JA_UTILIZADO". */
    private void teste(HttpExchange ex, Map<String, String> q) throws IOException {
        String id = q.get("device_id");
        if (blank(id)) { send(ex, 400, TEXT, "device_id ausente".getBytes(StandardCharsets.UTF_8)); return; }
        Account t = data.trial();
        if (t == null) { send(ex, 503, TEXT, "Teste indisponível".getBytes(StandardCharsets.UTF_8)); return; }
        String body = trialsGiven.add(id.toUpperCase(Locale.ROOT))
                ? String.join("|", iptvUrl, t.usuario(), t.senha(), expiry(t))
                : "TESTE_JA_UTILIZADO";
        send(ex, 200, TEXT, body.getBytes(StandardCharsets.UTF_8));
    }

    /** An activated id (compared without regard to case) gets its account; any other id is reported as not activated. */
    private void idStatus(HttpExchange ex, Map<String, String> q) throws IOException {
        String id = q.get("device_id");
        if (blank(id)) { json(ex, 400, obj("erro", "device_id ausente.")); return; }
        Account a = list(data.devices()).stream().filter(d -> id.equalsIgnoreCase(d.deviceId()))
                .flatMap(d -> accounts().filter(x -> x.usuario().equals(d.usuario()))).findFirst().orElse(null);
        if (a == null) json(ex, 200, obj("ativo", false, "mensagem", "ID " + id + " não ativado no painel"));
        else json(ex, 200, obj("ativo", true, "dns", iptvUrl, "usuario", a.usuario(), "senha", a.senha(), "vencimento", expiry(a)));
    }

    // ---------------------------------------------------------------- settings the app reads

    private void status(HttpExchange ex, String name) throws IOException {
        Boolean flag = data.flags() == null ? null : data.flags().get(name);
        if (flag == null) json(ex, 404, obj("erro", "Status " + name + " não existe."));
        else json(ex, 200, obj("ativo", flag));
    }

    private void mensagem(HttpExchange ex) throws IOException {
        Message m = data.message();
        if (m == null) { json(ex, 404, obj("erro", "Sem mensagem.")); return; }
        json(ex, 200, obj("mensagem", nz(m.mensagem()), "tempo_exibicao", m.tempoExibicao(), "intervalo", m.intervalo(), "ativo", m.ativo()));
    }

    private void cores(HttpExchange ex) throws IOException {
        Colors c = data.colors();
        if (c == null) { json(ex, 404, obj("erro", "Sem cores.")); return; }
        json(ex, 200, obj("texto_normal", c.textoNormal(), "destaque", c.destaque(), "aba_selecionada", c.abaSelecionada(),
                "indicador_aba", c.indicadorAba(), "texto_vip", c.textoVip()));
    }

    private void imagens(HttpExchange ex) throws IOException {
        Images i = data.images();
        if (i == null) { json(ex, 404, obj("erro", "Sem imagens.")); return; }
        json(ex, 200, obj("logo", nz(i.logo()), "fundo", nz(i.fundo())));
    }

    /** 400 without versao; otherwise the blocked versions, the newest version and where its apk is. */
    private void versao(HttpExchange ex, Map<String, String> q) throws IOException {
        Versions v = data.versions();
        if (!q.containsKey("versao")) { json(ex, 400, obj("erro", "versao ausente.")); return; }
        if (v == null) { json(ex, 404, obj("erro", "Sem versões.")); return; }
        json(ex, 200, obj("bloqueadas", list(v.bloqueadas()), "ultima_versao", nz(v.ultimaVersao()), "url_apk", nz(v.urlApk())));
    }

    // ---------------------------------------------------------------- files at the paths the data names

    private void served(HttpExchange ex, String path) throws IOException {
        Images i = data.images();
        Versions v = data.versions();
        if (i != null && path.equals(i.logo())) send(ex, 200, "image/png", png(48, 48, LOGO_RGB));
        else if (i != null && path.equals(i.fundo())) send(ex, 200, "image/png", png(64, 36, BACKGROUND_RGB));
        else if (v != null && path.startsWith("/") && path.equals(v.urlApk()))
            send(ex, 200, "application/vnd.android.package-archive", apk(nz(v.ultimaVersao())));
        else json(ex, 404, obj("erro", "Não encontrado: " + path));
    }

    /** A small real zip (so it starts with "PK") holding one text entry; it is no installable app. */
    private static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("LEIAME.txt"));
            zip.write(("Pacote de atualização do stand-in do painel, versão " + version + ".\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    /** The panel's accounts: its users, then the trial account. */
    private Stream<Account> accounts() {
        return Stream.concat(list(data.users()).stream(), Stream.ofNullable(data.trial()));
    }

    private static String expiry(Account a) { return LocalDate.now(ZoneId.systemDefault()).plusDays(a.expDays()).format(DATE); }
}
