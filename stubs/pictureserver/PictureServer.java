package pictureserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Stand-in for the game's picture server (the host behind VAVAPokeColoringStreamUtils.KEY_URL, which is not
 * rebuilt). A small HTTP server on 127.0.0.1 that answers what the app asks for by name:
 * <ul>
 * <li>{@code <name>} (e.g. 01_01): the picture from the plain JSON source pictures/&lt;name&gt;.json, packed into the
 * app's file format (JSON, DES-encrypted with the hex key of SECRET_KEY_STRING, Base64 text, gzip), the inverse of
 * VAVAPokeColoringXmlParserUtils.parseSvgFromJsonFile;</li>
 * <li>{@code <name>.gif}: the list thumbnail of a picture it has (thumbs/&lt;name&gt;.gif, else thumbs/placeholder.gif);</li>
 * <li>{@code <n>.ogg} for the downloadable songs 2-8: songs/placeholder.ogg.</li>
 * </ul>
 * Anything else is answered 404. Its files are read from stubs/pictureserver under the working directory, or from
 * the directory named by the system property pictureserver.dir.
 * Started with start(port, key) by the start command and the tests; port 0 takes any free port.
 */
public class PictureServer {

    private static final int FIRST_SONG = 2;
    private static final int LAST_SONG = 8;

    private final HttpServer server;
    private final File baseDir;
    private final String secretKeyHex;

    private PictureServer(HttpServer server, File baseDir, String secretKeyHex) {
        this.server = server;
        this.baseDir = baseDir;
        this.secretKeyHex = secretKeyHex;
    }

    public static PictureServer start(int port, String secretKeyHex) throws IOException {
        File baseDir = new File(System.getProperty("pictureserver.dir", "stubs/pictureserver"));
        if (!new File(baseDir, "pictures").isDirectory()) {
            throw new IOException("No pictures under " + baseDir.getAbsolutePath());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final PictureServer pictureServer = new PictureServer(server, baseDir, secretKeyHex);
        server.createContext("/", pictureServer::handle);
        server.start();
        return pictureServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(1);
            byte[] body = null;
            if (name.matches("\\d+_\\d+")) {
                File source = new File(baseDir, "pictures/" + name + ".json");
                if (source.isFile()) {
                    body = pack(Files.readAllBytes(source.toPath()));
                }
            } else if (name.matches("\\d+_\\d+\\.gif")) {
                String picture = name.substring(0, name.length() - 4);
                if (new File(baseDir, "pictures/" + picture + ".json").isFile()) {
                    File thumb = new File(baseDir, "thumbs/" + name);
                    body = Files.readAllBytes((thumb.isFile() ? thumb : new File(baseDir, "thumbs/placeholder.gif")).toPath());
                }
            } else if (name.matches("\\d{1,2}\\.ogg")) {
                int song = Integer.parseInt(name.substring(0, name.length() - 4));
                if (song >= FIRST_SONG && song <= LAST_SONG) {
                    body = Files.readAllBytes(new File(baseDir, "songs/placeholder.ogg").toPath());
                }
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * JSON bytes -> DES (the key bytes as the app makes them: BigInteger of the hex text) -> Base64 text -> gzip.
     */
    private byte[] pack(byte[] json) throws IOException {
        try {
            byte[] keyBytes = new BigInteger(secretKeyHex, 16).toByteArray();
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)));
            String text = Base64.getMimeEncoder().encodeToString(cipher.doFinal(json));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
                zip.write(text.getBytes(StandardCharsets.US_ASCII));
            }
            return out.toByteArray();
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
