/*
 * Stand-in for the capture SDK's model bundle server (not served): the three calls of
 * com.cyvaren.mobile.sdk.extract.id.ServerProjectProvider under <url.json>cyvaren/api/. The zip
 * bundles are built here from the request (project, variant, version); no binary file is kept.
 */
package stubs.bank;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.bank.BankServer.Reply;

import static stubs.bank.Api.PUBLIC;
import static stubs.bank.Bank.o;

final class Bundles {

    private Bundles() {
    }

    static final String BASE = "/cyvaren/api/";

    /** Bundle versions published for each SDK line (major.minor of the sdkVersion asked for). */
    static final Map<String, List<String>> VERSIONS = new LinkedHashMap<>();
    /** Variants of every project version. */
    static final List<String> VARIANTS = Arrays.asList("Passport", "IdCard");

    static {
        VERSIONS.put("3.0", Arrays.asList("3.0.1", "3.0.4"));
        VERSIONS.put("2.9", Arrays.asList("2.9.7"));
    }

    static void register(BankServer s) {
        s.route("GET", BASE + "GetHighestVersion", PUBLIC, r -> {
            String line = sdkLine(r.q("sdkVersion"));
            List<String> versions = line == null ? null : VERSIONS.get(line);
            if (r.q("project") == null || versions == null) {
                return missing("Nessun bundle per la versione SDK " + r.q("sdkVersion"));
            }
            return BankServer.GSON.toJson(versions.get(versions.size() - 1));
        });
        s.route("GET", BASE + "getProject", PUBLIC, r -> {
            if (!known(r.q("version"))) {
                return missing("Versione del progetto sconosciuta: " + r.q("version"));
            }
            return zip("VariantsList.json", BankServer.GSON.toJson(VARIANTS),
                    "project.json", BankServer.GSON.toJson(o("project", r.q("project"), "version", r.q("version"))));
        });
        s.route("GET", BASE + "getVariant", PUBLIC, r -> {
            if (!known(r.q("version")) || !VARIANTS.contains(r.q("variant"))) {
                return missing("Variante sconosciuta: " + r.q("variant"));
            }
            return zip("variant.json", BankServer.GSON.toJson(o("project", r.q("project"), "variant", r.q("variant"),
                    "version", r.q("version"))));
        });
    }

    private static String sdkLine(String sdkVersion) {
        String[] parts = sdkVersion == null ? new String[0] : sdkVersion.split("\\.");
        return parts.length < 2 ? null : parts[0] + "." + parts[1];
    }

    private static boolean known(String version) {
        for (List<String> versions : VERSIONS.values()) {
            if (versions.contains(version)) {
                return true;
            }
        }
        return false;
    }

    /** The provider reads an error's text from "Message" (or "message"). */
    private static Reply missing(String message) {
        return new Reply(404, o("Message", message));
    }

    /** A zip of name/text pairs. */
    private static Reply zip(String... entries) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, bytes.toByteArray()).header("Content-Type", "application/zip");
    }
}
