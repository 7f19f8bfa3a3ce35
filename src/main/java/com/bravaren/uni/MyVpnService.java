package com.bravaren.uni;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Applies one of three preset DNS pairs through a local VPN interface. The choice is read from
 * shared preferences on every "start" action.
 */
public class MyVpnService extends VpnService {

    /**
     * Every literal below is fetched by its index, so inserting or reordering entries changes the
     * meaning of each Array.get call.
     */
    private static final String[] strings = {"MyVpnService","prefs","active_custom_dns","Desativado","OpenDNS (208.67.222.222)","Google (8.8.8.8)","Cloudflare (1.1.1.1)","208.67.222.222","208.67.220.220","1.1.1.1","1.0.0.1","8.8.8.8","8.8.4.4","\uD83E\uDDF5 VPN Reading Thread iniciada.","\uD83E\uDDF5 VPN Writing Thread iniciada.","DGS IPTV VPN","10.0.0.2","✅ DNS Primário configurado:","✅ DNS Secundário configurado:","✅ VPN interface estabelecida com sucesso.","\uD83D\uDE80 Serviço VPN iniciado com sucesso.","com.bravaren.uni.VPN_READY","❌ Falha ao estabelecer a interface VPN.","❌ Erro ao iniciar VPN:","\uD83D\uDED1 Parando VPN...","✅ VPN interface fechada.","❌ Erro ao fechar interface VPN:","✅ VPN parada com sucesso.","onStartCommand: Ação '","' recebida.","start","❌ DNS não configurado. Cancelando VPN.","stop"};
    private static final String TAG = ((Object) Array.get(strings, 0)).toString();
    private static final String PREFS_NAME = ((Object) Array.get(strings, 1)).toString();
    private static final String ACTIVE_DNS_KEY = ((Object) Array.get(strings, 2)).toString(); // Chave que armazena o nome do DNS ativo

    // Variáveis estáticas para armazenar os DNS a serem usados, carregados do SharedPreferences
    public static String CUSTOM_DNS_1 = "";
    public static String CUSTOM_DNS_2 = "";

    private ParcelFileDescriptor vpnInterface;
    /**
     * Each successful start submits two short logging tasks to this pool.
     */
    private final ExecutorService executorService = Executors.newFixedThreadPool(2);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String message = "";
        String action = "";
        // A null intent arrives when the system restarts the sticky service. The action then stays
        // empty, neither branch runs, and START_STICKY is returned.
        if (intent != null)
            action = intent.getAction();

        message = ((Object) Array.get(strings, 28)).toString() + action + ((Object) Array.get(strings, 29)).toString();
        Log.d(((Object) Array.get(strings, 0)).toString(),message);
        if (((Object) Array.get(strings, 30)).toString().equals(action)) {
            // Carrega o DNS selecionado do SharedPreferences.
            carregarDnsSalvo(getApplicationContext());

            // Confirma se um DNS foi carregado. Se não, não tenta iniciar.
            if(CUSTOM_DNS_1.isEmpty()){
                Log.w(TAG, ((Object) Array.get(strings, 31)).toString());
                stopSelf();
                return START_NOT_STICKY;
            }
            startVpn();
        } else if (((Object) Array.get(strings, 32)).toString().equals(action)) {
            stopVpn();
        }
        return START_STICKY;
    }

    /**
     * Lê o DNS ativo salvo pelo usuário nas SharedPreferences.
     */
    private void carregarDnsSalvo(Context android){
        SharedPreferences prefs = android.getSharedPreferences(((Object) Array.get(strings, 1)).toString(), Context.MODE_PRIVATE);

        // A missing key falls back to "Desativado", which maps to empty addresses.
        String activeDnsName = prefs.getString(((Object) Array.get(strings, 2)).toString(), ((Object) Array.get(strings, 3)).toString());

        // Mapeia o nome do DNS salvo para os seus valores de IP.
        switch (activeDnsName) {
            case "OpenDNS (208.67.222.222)":
                CUSTOM_DNS_1 = ((Object) Array.get(strings, 7)).toString();
                CUSTOM_DNS_2 = ((Object) Array.get(strings, 8)).toString();
                break;
            case "Cloudflare (1.1.1.1)":
                CUSTOM_DNS_1 = ((Object) Array.get(strings, 9)).toString();
                CUSTOM_DNS_2 = ((Object) Array.get(strings, 10)).toString();
                break;
            case "Google (8.8.8.8)":
                CUSTOM_DNS_1 = ((Object) Array.get(strings, 11)).toString();
                CUSTOM_DNS_2 = ((Object) Array.get(strings, 12)).toString();
                break;
            case "Desativado": // Caso padrão onde o usuário não selecionou nada
            default:
                CUSTOM_DNS_1 = "";
                CUSTOM_DNS_2 = "";
                break;
        }
    }

    private void startVpn() {
        try {
            Builder builder = new Builder();

            builder.setSession(((Object) Array.get(strings, 15)).toString())
                    .setMtu(1500)
                    .addAddress(((Object) Array.get(strings, 16)).toString(), 32) // IP dummy para o túnel VPN local

                    .addDnsServer(CUSTOM_DNS_1);

            // The secondary server is optional, so an empty value is never passed to addDnsServer.
            if (!CUSTOM_DNS_2.isEmpty()) {
                builder.addDnsServer(CUSTOM_DNS_2);
            }

            // establish() returns null when the app is not prepared for VPN use. That case takes
            // the else branch rather than throwing.
            vpnInterface = builder.establish();

            if (vpnInterface != null) {
                // --- LOGS DE MONITORAMENTO ---
                Log.d(TAG, ((Object) Array.get(strings, 17)).toString() + CUSTOM_DNS_1); // <<< LOG 1: DNS Primário
                Log.d(TAG, ((Object) Array.get(strings, 18)).toString() + CUSTOM_DNS_2); // <<< LOG 2: DNS Secundário
                Log.d(TAG, ((Object) Array.get(strings, 19)).toString());                         // <<< LOG 3: Confirmação de Sucesso
                executorService.submit(() -> Log.d(((Object) Array.get(strings, 0)).toString(), ((Object) Array.get(strings, 13)).toString()));
                executorService.submit(() -> Log.d(((Object) Array.get(strings, 0)).toString(), ((Object) Array.get(strings, 14)).toString()));
                // --- FIM DOS LOGS ---

                Log.d(TAG, ((Object) Array.get(strings, 20)).toString());

                // The broadcast is sent only after the interface exists, so VPN_READY listeners
                // can rely on it.
                Intent successIntent = new Intent(((Object) Array.get(strings, 21)).toString());
                sendBroadcast(successIntent);
            } else {
                Log.e(TAG, ((Object) Array.get(strings, 22)).toString());
            }
        } catch (Exception e) {
            Log.e(TAG, ((Object) Array.get(strings, 23)).toString() + e.getMessage(), e);
        }
    }

    private void stopVpn() {

        String message = ((Object) Array.get(strings, 24)).toString();
        Log.d(((Object) Array.get(strings, 0)).toString(),message);
        try {
            // The field is nulled after closing, so a second call, such as from onDestroy after
            // "stop", only logs.
            if (vpnInterface != null) {
                vpnInterface.close();
                vpnInterface = null;
                Log.d(TAG, ((Object) Array.get(strings, 25)).toString());
            }
        } catch (IOException e) {
            Log.e(TAG, ((Object) Array.get(strings, 26)).toString() + e.getMessage(), e);
        }
        Log.d(((Object) Array.get(strings, 0)).toString(), ((Object) Array.get(strings, 27)).toString());
    }

    @Override
    public void onDestroy() {
        // Closes the tunnel and the logging pool before the service is torn down.
        stopVpn();
        executorService.shutdown();
        super.onDestroy();
    }
}
