// Stand-in for the real backend: a tus 1.0 upload endpoint (core protocol + creation) under /files/,
// keeping the bytes in memory and serving finished files back with GET /files/<id>.
package standin.backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;

/**
 * Keeps each upload's bytes in memory under one lock and serves tus creation, HEAD, PATCH and
 * OPTIONS, plus GET for finished files. It reports each completed upload's SHA-256 and URL to the
 * callback.
 */
final class Tus {
    private static final long MAX_SIZE = 50L * 1024 * 1024;

    private static final class Upload {
        final long length;
        final Map<String, String> metadata;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        Upload(long length, Map<String, String> metadata) {
            this.length = length;
            this.metadata = metadata;
        }
    }

    private final Map<String, Upload> uploads = new HashMap<>();
    private final String filesUrl;
    /** Told (hex SHA-256, file URL) when an upload has all its bytes. */
    private final BiConsumer<String, String> finished;

    Tus(String filesUrl, BiConsumer<String, String> finished) {
        this.filesUrl = filesUrl;
        this.finished = finished;
    }

    void handle(HttpExchange exchange) throws IOException {
        Headers request = exchange.getRequestHeaders();
        Headers response = exchange.getResponseHeaders();
        String override = request.getFirst("X-HTTP-Method-Override");
        String method = override != null ? override.toUpperCase() : exchange.getRequestMethod();
        String id = exchange.getRequestURI().getPath().replaceFirst("^/files/?", "");
        // Tus-Resumable is set on every reply, but the request's own Tus-Resumable is never read,
        // so an unsupported version gets no 412 as it would from a tus 1.0 server.
        response.set("Tus-Resumable", "1.0.0");
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status;
        byte[] answer = null;
        synchronized (this) {
            Upload upload = uploads.get(id);
            if (method.equals("OPTIONS")) {
                response.set("Tus-Version", "1.0.0");
                response.set("Tus-Extension", "creation");
                response.set("Tus-Max-Size", Long.toString(MAX_SIZE));
                status = 204;
            } else if (method.equals("POST") && id.isEmpty()) {
                status = create(request.getFirst("Upload-Length"), request.getFirst("Upload-Metadata"), response);
            } else if (upload == null) {
                status = 404;
            } else if (method.equals("HEAD")) {
                response.set("Upload-Offset", Integer.toString(upload.bytes.size()));
                response.set("Upload-Length", Long.toString(upload.length));
                response.set("Cache-Control", "no-store");
                status = 200;
            } else if (method.equals("PATCH")) {
                // Any Content-Type is accepted on PATCH here, while a tus 1.0 server answers 415
                // unless it is application/offset+octet-stream.
                status = append(id, upload, request.getFirst("Upload-Offset"), body, response);
            } else if (method.equals("GET") && upload.bytes.size() == upload.length) {
                answer = upload.bytes.toByteArray();
                response.set("Content-Type", contentType(upload, answer));
                status = 200;
            } else {
                status = method.equals("GET") ? 404 : 405;
            }
        }
        if (answer == null || method.equals("HEAD")) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
        }
        exchange.close();
    }

    /** The bytes of a finished upload, by the URL it was given. */
    synchronized byte[] file(String url) {
        Upload upload = uploads.get(url.substring(filesUrl.length()));
        return upload == null ? null : upload.bytes.toByteArray();
    }

    private int create(String lengthHeader, String metadataHeader, Headers response) {
        long length;
        try {
            length = Long.parseLong(lengthHeader);
        } catch (NumberFormatException e) {
            return 400;
        }
        if (length < 0 || length > MAX_SIZE) {
            return 413;
        }
        Map<String, String> metadata = new HashMap<>();
        if (metadataHeader != null && !metadataHeader.isBlank()) {
            for (String pair : metadataHeader.split(",")) {
                String[] keyValue = pair.trim().split(" ", 2);
                metadata.put(keyValue[0], keyValue.length < 2 ? ""
                        : new String(Base64.getDecoder().decode(keyValue[1].trim()), StandardCharsets.UTF_8));
            }
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        Upload upload = new Upload(length, metadata);
        uploads.put(id, upload);
        response.set("Location", filesUrl + id);
        World.log("Upload " + id + " created: " + length + " bytes " + metadata);
        if (length == 0) {
            done(id, upload);
        }
        return 201;
    }

    private int append(String id, Upload upload, String offsetHeader, byte[] body, Headers response) {
        if (offsetHeader == null || !offsetHeader.matches("\\d{1,18}")) {
            return 400;
        }
        if (Long.parseLong(offsetHeader) != upload.bytes.size()) {
            return 409;
        }
        if (upload.bytes.size() + body.length > upload.length) {
            return 400;
        }
        upload.bytes.write(body, 0, body.length);
        response.set("Upload-Offset", Integer.toString(upload.bytes.size()));
        if (upload.bytes.size() == upload.length) {
            done(id, upload);
        }
        return 204;
    }

    private void done(String id, Upload upload) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(upload.bytes.toByteArray());
            World.log("Upload " + id + " finished");
            finished.accept(HexFormat.of().formatHex(hash), filesUrl + id);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String contentType(Upload upload, byte[] bytes) {
        for (String key : new String[] {"filetype", "contentType", "mimetype", "mimeType"}) {
            if (upload.metadata.get(key) != null && !upload.metadata.get(key).isBlank()) {
                return upload.metadata.get(key);
            }
        }
        if (bytes.length > 3 && bytes[0] == '%' && bytes[1] == 'P' && bytes[2] == 'D' && bytes[3] == 'F') {
            return "application/pdf";
        }
        if (bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            return "image/png";
        }
        return "application/octet-stream";
    }
}
