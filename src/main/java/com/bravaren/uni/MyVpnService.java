package com.bravaren.uni;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Applies one of three preset DNS pairs through a local VPN interface. The choice is read from
 * shared preferences on every "start" action.
 */
public class MyVpnService extends VpnService {

    /**
     * Every literal below is fetched by its index, so inserting or reordering entries changes the
     * meaning of each strings[n] lookup.
     */
    private static final String[] strings = {"MyVpnService","prefs","active_custom_dns","Desativado","OpenDNS (208.67.222.222)","Google (8.8.8.8)","Cloudflare (1.1.1.1)","208.67.222.222","208.67.220.220","1.1.1.1","1.0.0.1","8.8.8.8","8.8.4.4","\uD83E\uDDF5 VPN Reading Thread iniciada.","\uD83E\uDDF5 VPN Writing Thread iniciada.","DGS IPTV VPN","10.0.0.2","✅ DNS Primário configurado:","✅ DNS Secundário configurado:","✅ VPN interface estabelecida com sucesso.","\uD83D\uDE80 Serviço VPN iniciado com sucesso.","com.bravaren.uni.VPN_READY","❌ Falha ao estabelecer a interface VPN.","❌ Erro ao iniciar VPN:","\uD83D\uDED1 Parando VPN...","✅ VPN interface fechada.","❌ Erro ao fechar interface VPN:","✅ VPN parada com sucesso.","onStartCommand: Ação '","' recebida.","start","❌ DNS não configurado. Cancelando VPN.","stop"};
    private static final String TAG = strings[0];
    private static final String PREFS_NAME = strings[1];
    private static final String ACTIVE_DNS_KEY = strings[2]; // Chave que armazena o nome do DNS ativo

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
        String action = "";
        // A null intent arrives when the system restarts the sticky service. The action then stays
        // empty, neither branch runs, and START_STICKY is returned.
        if (intent != null)
            action = intent.getAction();

        Log.d(TAG, strings[28] + action + strings[29]);
        if (strings[30].equals(action)) {
            // Carrega o DNS selecionado do SharedPreferences.
            carregarDnsSalvo(getApplicationContext());

            // Confirma se um DNS foi carregado. Se não, não tenta iniciar.
            if(CUSTOM_DNS_1.isEmpty()){
                Log.w(TAG, strings[31]);
                stopSelf();
                return START_NOT_STICKY;
            }
            startVpn();
        } else if (strings[32].equals(action)) {
            stopVpn();
        }
        return START_STICKY;
    }

    /**
     * Lê o DNS ativo salvo pelo usuário nas SharedPreferences.
     */
    private void carregarDnsSalvo(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // A missing key falls back to "Desativado", which maps to empty addresses.
        String activeDnsName = prefs.getString(ACTIVE_DNS_KEY, strings[3]);

        // Mapeia o nome do DNS salvo para os seus valores de IP.
        switch (activeDnsName) {
            case "OpenDNS (208.67.222.222)":
                CUSTOM_DNS_1 = strings[7];
                CUSTOM_DNS_2 = strings[8];
                break;
            case "Cloudflare (1.1.1.1)":
                CUSTOM_DNS_1 = strings[9];
                CUSTOM_DNS_2 = strings[10];
                break;
            case "Google (8.8.8.8)":
                CUSTOM_DNS_1 = strings[11];
                CUSTOM_DNS_2 = strings[12];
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

            builder.setSession(strings[15])
                    .setMtu(1500)
                    .addAddress(strings[16], 32) // IP dummy para o túnel VPN local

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
                Log.d(TAG, strings[17] + CUSTOM_DNS_1);
                Log.d(TAG, strings[18] + CUSTOM_DNS_2);
                Log.d(TAG, strings[19]);
                executorService.submit(() -> Log.d(TAG, strings[13]));
                executorService.submit(() -> Log.d(TAG, strings[14]));
                // --- FIM DOS LOGS ---

                Log.d(TAG, strings[20]);

                // The broadcast is sent only after the interface exists, so VPN_READY listeners
                // can rely on it.
                Intent successIntent = new Intent(strings[21]);
                sendBroadcast(successIntent);
            } else {
                Log.e(TAG, strings[22]);
            }
        } catch (Exception e) {
            Log.e(TAG, strings[23] + e.getMessage(), e);
        }
    }

    private void stopVpn() {

        Log.d(TAG, strings[24]);
        try {
            // The field is nulled after closing, so a second call, such as from onDestroy after
            // "stop", only logs.
            if (vpnInterface != null) {
                vpnInterface.close();
                vpnInterface = null;
                Log.d(TAG, strings[25]);
            }
        } catch (IOException e) {
            Log.e(TAG, strings[26] + e.getMessage(), e);
        }
        Log.d(TAG, strings[27]);
    }

    @Override
    public void onDestroy() {
        // Closes the tunnel and the logging pool before the service is torn down.
        stopVpn();
        executorService.shutdown();
        super.onDestroy();
    }
}
