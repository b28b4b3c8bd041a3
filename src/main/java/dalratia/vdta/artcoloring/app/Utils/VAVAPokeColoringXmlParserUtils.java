/*
 * Turns packaged picture assets into drawable data. parseSvgFromJsonFile unzips a gzip stream,
 * DES-decrypts its Base64 text with a hex key and maps the resulting JSON onto a
 * VAVAPokeColoringSvgEntity. parseSvg walks SVG XML with a pull parser and fills an SvgRawEntity
 * with its bounds and two path lists, blocks and lines. The key passed to parseSvgFromJsonFile is
 * kept in static fields, and the AES encrypt and decrypt helpers read that same stored key, so
 * they depend on an earlier call to it.
 */
package dalratia.vdta.artcoloring.app.Utils;

import android.graphics.Color;
import android.graphics.Path;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.io.IOUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import dalratia.vdta.artcoloring.app.Object.VAVAPokeColoringSvgEntity;
import dalratia.vdta.artcoloring.app.SVGAndroidHelper.SVGParser;
import dalratia.vdta.artcoloring.app.Svg.SvgRawEntity;
import dalratia.vdta.artcoloring.app.Svg.SvgRawPathWrapper;

public class VAVAPokeColoringXmlParserUtils {

    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String IS_UNLOCK = "IS_UNLOCK";
    private static final String TAG = "VAVAPokeColoringXmlParserUtils";

    /**
     * Gzip errors propagate as IOException, but key, decryption and JSON errors are swallowed and
     * give null.
     */
    public static VAVAPokeColoringSvgEntity parseSvgFromJsonFile(
            InputStream unZipSvgJson, String secretKeyStr) throws IOException {
        VAVAPokeColoringSvgEntity vavaPokeColoringSvgEntity = null;
        // The whole input is buffered in memory first, and the GZIPInputStream constructor throws
        // IOException when the bytes do not start with a gzip header, before any key work is done.
        byte[] buff = IOUtils.toByteArray(unZipSvgJson);
        ByteArrayInputStream zipStream = new ByteArrayInputStream(buff);
        GZIPInputStream zin = new GZIPInputStream(zipStream);
        BufferedReader zreader = new BufferedReader(new InputStreamReader(zin, "UTF-8"));
        StringBuilder zbuilder = new StringBuilder();
        String line;
        // readLine strips line terminators, so a payload split over several lines is joined into
        // one continuous Base64 string.
        while ((line = zreader.readLine()) != null) {
            zbuilder.append(line);
        }
        zreader.close();
        zin.close();
        zipStream.close();
        String jsonStr = zbuilder.toString();
        // Saved before the try block, so the AES helpers see the new key even if the DES steps
        // below fail.
        keyValue = secretKeyStr;
        try {
            // BigInteger.toByteArray yields a minimal two's-complement array, so a leading sign
            // byte may be added or leading zero bytes dropped relative to the hex text.
            encodeKey = new BigInteger(secretKeyStr, 16).toByteArray();
            // DESKeySpec reads only the first 8 bytes and throws when fewer are present, which
            // ends in the catch with a null result.
            DESKeySpec keySpec = new DESKeySpec(encodeKey);
            key = SecretKeyFactory.getInstance(algorithm).generateSecret(keySpec);
            decriptCipher = Cipher.getInstance(algorithm);
            decriptCipher.init(Cipher.DECRYPT_MODE, key);
            // decryptDES returns null on any failure, and Gson maps a null string to null, so the
            // entity stays null.
            String dec = decryptDES(jsonStr);
            Type type = new TypeToken<VAVAPokeColoringSvgEntity>() {
            }.getType();
            vavaPokeColoringSvgEntity = new Gson().fromJson(dec, type);
        } catch (Exception e) {
            // any key, decryption or JSON failure yields null
        }
        return vavaPokeColoringSvgEntity;
    }

    /**
     * Fills svgRawEntity in place and returns nothing; any exception is logged and leaves both
     * path lists unset on the entity.
     */
    public static void parseSvg(SvgRawEntity svgRawEntity,
                                InputStream svgInput) {
        try {
            List<SvgRawPathWrapper> svgBlockPathWrapperList = new ArrayList<>();
            List<SvgRawPathWrapper> svgLinePathWrapperList = new ArrayList<>();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new InputStreamReader(svgInput));
            int eventType = xpp.getEventType();
            // Routing state shared across elements: a g tag or a path's own colours set it, and it
            // decides which list each following path joins.
            String gType = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String tagName = xpp.getName();

                    if ("svg".equalsIgnoreCase(tagName)) {
                        int count = xpp.getAttributeCount();
                        for (int i = 0; i < count; i++) {
                            if ("viewBox".equalsIgnoreCase(xpp.getAttributeName(i))) {
                                // Commas become spaces before splitting, so "0,0 595.3 841.9"
                                // gives four parts; each is rounded up, giving width 596 and
                                // height 842.
                                String[] viewBox = xpp.getAttributeValue(i).replace(',', ' ').split("\\s+");
                                if (viewBox.length == 4) {
                                    Float startX = SVGParser.parseFloatValue(viewBox[0].split("px")[0], null);
                                    Float startY = SVGParser.parseFloatValue(viewBox[1].split("px")[0], null);
                                    Float width = SVGParser.parseFloatValue(viewBox[2].split("px")[0], null);
                                    Float height = SVGParser.parseFloatValue(viewBox[3].split("px")[0], null);
                                    if (startX != null && width != null && startY != null && height != null) {
                                        startX = (float) Math.ceil(startX);
                                        startY = (float) Math.ceil(startY);
                                        width = (float) Math.ceil(width);
                                        height = (float) Math.ceil(height);
                                        svgRawEntity.setStartX((int) (float) startX);
                                        svgRawEntity.setStartY((int) (float) startY);
                                        svgRawEntity.setWidth((int) (float) width);
                                        svgRawEntity.setHeight((int) (float) height);
                                    }
                                }
                                // After viewBox the attribute loop stops, so width or height
                                // listed later are ignored, while ones listed earlier are
                                // overwritten here.
                                break;
                            } else if ("width".equalsIgnoreCase(xpp.getAttributeName(i))) {
                                // Text before the first "px" is parsed and rounded up, so "300px"
                                // gives 300 and "99.2" gives 100.
                                Float width = SVGParser.parseFloatValue(xpp.getAttributeValue(i).split("px")[0], null);
                                if (width != null) {
                                    svgRawEntity.setWidth((int) Math.ceil(width));
                                }
                            } else if ("height".equalsIgnoreCase(xpp.getAttributeName(i))) {
                                Float height = SVGParser.parseFloatValue(xpp.getAttributeValue(i).split("px")[0], null);
                                if (height != null) {
                                    svgRawEntity.setHeight((int) Math.ceil(height));
                                }
                            }
                        }
                    } else if ("path".equalsIgnoreCase(tagName)) {
                        SvgRawPathWrapper svgPathWrapper = new SvgRawPathWrapper();
                        int count = xpp.getAttributeCount();
                        for (int i = 0; i < count; i++) {
                            if ("d".equalsIgnoreCase(xpp.getAttributeName(i))) {
                                Path path = SVGParser.parsePath(xpp.getAttributeValue(i));
                                svgPathWrapper = buildSvgPathWrapper(svgPathWrapper, path);
                            } else if ("id".equalsIgnoreCase(xpp.getAttributeName(i))) {
                                // id holds "centerX_centerY_textSize"
                                String[] ids = xpp.getAttributeValue(i).split("_");
                                // For an id of "120.5_88_14" this sets centerX 120.5, centerY 88
                                // and textSize 14; fewer than three parts throws and aborts the
                                // whole parse.
                                svgPathWrapper.setCenterX(SVGParser.parseFloatValue(ids[0], 0.0f));
                                svgPathWrapper.setCenterY(SVGParser.parseFloatValue(ids[1], 0.0f));
                                svgPathWrapper.setTextSize(SVGParser.parseFloatValue(ids[2], 0.0f));
                            } else if ("style".equalsIgnoreCase(xpp.getAttributeName(i))) {
                                String fillStr = null;
                                String stroke = null;
                                String style = xpp.getAttributeValue(i);
                                // Only a style containing a semicolon is split, so
                                // "fill:#FF0000;stroke:none" yields fill #FF0000 and leaves the
                                // stroke unset.
                                if (style.contains(";")) {
                                    String[] strings = style.split(";");
                                    for (String s : strings) {
                                        if (s.contains("fill:")) {
                                            fillStr = s.replace("fill:", "").trim();
                                        } else if (s.contains("stroke:")) {
                                            stroke = s.replace("stroke:", "").trim();
                                        }
                                    }
                                }
                                if (fillStr != null && !fillStr.equalsIgnoreCase("none")) {
                                    // Color.parseColor throws IllegalArgumentException on an
                                    // unknown colour, which ends the parse in the outer catch.
                                    svgPathWrapper.setFillColor(Color.parseColor(fillStr));
                                    gType = "block";
                                }
                                if (stroke != null && !stroke.equalsIgnoreCase("none")) {
                                    svgPathWrapper.setStrokeColor(Color.parseColor(stroke));
                                    // A stroke inside a line group is the line's own colour.
                                    if (!"line".equalsIgnoreCase(gType))
                                        gType = "block";
                                }
                            } else if ("fill".equalsIgnoreCase(xpp.getAttributeName(i))) {
                                String fill = xpp.getAttributeValue(i);
                                if (!fill.equalsIgnoreCase("none")) {
                                    svgPathWrapper.setFillColor(Color.parseColor(fill));
                                    gType = "block";
                                }
                            } else if ("stroke".equalsIgnoreCase(xpp.getAttributeName(i))) {
                                String stroke = xpp.getAttributeValue(i);
                                if (!stroke.equalsIgnoreCase("none")) {
                                    // Unlike a stroke inside style, a plain stroke attribute sets
                                    // the colour but never changes gType.
                                    svgPathWrapper.setStrokeColor(Color.parseColor(stroke));
                                }
                            }
                        }
                        // A block path resets gType to "none", so it never reaches the line check
                        // below, and later paths in the same block group need their own fill to be
                        // kept; "line" is not reset, so every later path joins the line list until
                        // something sets "block".
                        if ("block".equalsIgnoreCase(gType)) {
                            svgBlockPathWrapperList.add(svgPathWrapper);
                            gType = "none";
                        }
                        if ("line".equalsIgnoreCase(gType)) {
                            svgLinePathWrapperList.add(svgPathWrapper);
                        }
                    } else if ("g".equalsIgnoreCase(tagName)) {
                        // Only an id of "block" or "line" changes gType; other ids leave the
                        // current routing in place.
                        int count = xpp.getAttributeCount();
                        for (int i = 0; i < count; i++) {
                            if (!"id".equalsIgnoreCase(xpp.getAttributeName(i))) continue;
                            if ("block".equalsIgnoreCase(xpp.getAttributeValue(i))) {
                                gType = "block";
                            } else if ("line".equalsIgnoreCase(xpp.getAttributeValue(i))) {
                                gType = "line";
                            }
                        }
                    }
                }
                // End tags are skipped, so closing a g element does not reset gType.
                eventType = xpp.next();
            }
            // Reached only when the whole document parsed without an exception.
            svgRawEntity.setSvgBlockPathWrapperList(svgBlockPathWrapperList);
            svgRawEntity.setSvgLinePathWrapperList(svgLinePathWrapperList);
        } catch (Exception e) {
            Log.e("SVG==", String.valueOf(e));
        }
    }

    /**
     * Sets the path on the given wrapper and returns that same instance.
     */
    private static SvgRawPathWrapper buildSvgPathWrapper(SvgRawPathWrapper svgPathWrapper, Path path) {

        svgPathWrapper.setPath(path);
        return svgPathWrapper;
    }

    /**
     * Writes in slices of 1024 characters; a 2500-character builder is written as 1024, 1024 and
     * 452 characters.
     */
    private void writeStringBuilderToFile(String path, StringBuilder sb) {
        try {
            BufferedWriter out = new BufferedWriter(new FileWriter(path));
            int PER_LENGTH = 1024;
            int length = sb.length();
            for (int i = 0; i < length; ) {
                int newLength = i + PER_LENGTH;
                newLength = newLength < length ? newLength : length;
                char[] dst = new char[PER_LENGTH];
                sb.getChars(i, newLength, dst, 0);
                out.write(dst, 0, newLength - i);
                i = newLength;
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static state set by parseSvgFromJsonFile and shared by every caller; decryptDES uses the
     * cipher initialised there.
     */
    static Cipher decriptCipher;
    static SecretKey key;
    static byte[] encodeKey;
    static String algorithm = "DES";

    /**
     * Base64 text is decoded, decrypted with the stored DES cipher and turned into a String with
     * the platform charset; any failure prints a stack trace and returns null.
     */
    private static String decryptDES(String encryptedText) {
        try {
            byte[] encryptedBytes = Base64.decode(encryptedText,
                    Base64.DEFAULT);//decode the Base64 text into the encrypted bytes
            return new String(decriptCipher.doFinal(encryptedBytes));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Raw key text from the last parseSvgFromJsonFile call; its bytes serve directly as the AES
     * key below.
     */
    static String keyValue;

    /**
     * Encrypts the value's bytes with AES under the stored key and returns uppercase hex, the
     * format decrypt expects.
     */
    public static String encrypt(String value) throws Exception {
        return toHex(encrypt(getRawKey(), value.getBytes()));
    }

    /**
     * Reverses encrypt: hex text is turned back into bytes, AES-decrypted and read as a String.
     */
    public static String decrypt(String value) throws Exception {
        return new String(decrypt(toByte(value)));
    }

    /**
     * Returns the key text's bytes as they are; AES accepts only 16, 24 or 32 bytes, so other
     * lengths fail when the cipher is initialised.
     */
    private static byte[] getRawKey() throws Exception {

        return new SecretKeySpec(keyValue.getBytes(), "AES").getEncoded();
    }

    /**
     * Builds an AES key from raw and returns the whole ciphertext of clear from a single doFinal
     * call.
     */
    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(clear);
    }

    /**
     * Uses the stored key text directly rather than getRawKey, which gives the same bytes.
     */
    private static byte[] decrypt(byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(keyValue.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(encrypted);
    }

    /**
     * Reads two hex digits per byte, so "1AFF" gives 0x1A and -1; an odd trailing digit is ignored
     * and a non-hex pair throws NumberFormatException.
     */
    public static byte[] toByte(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    /**
     * Null gives an empty string; each byte adds two uppercase digits, so {0x1A, -1} gives "1AFF".
     */
    public static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    /**
     * Digit lookup used by appendHex; uppercase letters match what toByte parses back.
     */
    private final static String HEX = "0123456789ABCDEF";

    /**
     * The masks keep indexes within 0 to 15 for negative bytes too: -1 shifts to -1, and masking
     * gives 15, so it is written as "FF".
     */
    private static void appendHex(StringBuffer sb, byte b) {
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
}
