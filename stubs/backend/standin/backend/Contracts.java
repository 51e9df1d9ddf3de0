// Stand-in for the server of the merchant contract templates: GET /contracts/<name>.pdf answers a
// one-page fillable PDF (AcroForm) with the fields the app fills in (ContractReviewViewModel's
// principal_* and date_today) and the signature field its PdfSigner stamps the signature on.
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.common.PDStream;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDAcroForm;
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDSignatureField;
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDTerminalField;
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDTextField;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class Contracts {
    /** Template file name to the contract's title. */
    private static final Map<String, String> TITLES = Map.of(
            "business_contract_v1.pdf", "Merchant contract",
            "taxi_pilot_contract_v1.pdf", "Merchant contract (taxi drivers)");

    /** Field name to its label on the page. */
    private static final String[][] FIELDS = {
            {"principal_name", "Name"},
            {"principal_birth_date", "Date of birth"},
            {"principal_national_id", "National ID number"},
            {"principal_address", "Address"},
            {"date_today", "Date"},
    };

    public static final String SIGNATURE_FIELD = "signature_es_:signer:signatureblock";

    void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/contracts/?", "");
        String title = TITLES.get(name);
        if (!exchange.getRequestMethod().equals("GET") || title == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] pdf = template(title);
        exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(200, pdf.length);
        exchange.getResponseBody().write(pdf);
        exchange.close();
    }

    /**
     * The fonts are written as plain dictionaries (standard Helvetica), so making the template
     * loads no font program.
     */
    public static byte[] template(String title) throws IOException {
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.A4);
            document.addPage(page);
            COSDictionary helvetica = new COSDictionary();
            helvetica.setItem(COSName.TYPE, COSName.FONT);
            helvetica.setItem(COSName.SUBTYPE, COSName.TYPE1);
            helvetica.setName(COSName.BASE_FONT, "Helvetica");
            helvetica.setItem(COSName.ENCODING, COSName.WIN_ANSI_ENCODING);
            COSDictionary fonts = new COSDictionary();
            fonts.setItem(COSName.getPDFName("Helv"), helvetica);
            COSDictionary resources = new COSDictionary();
            resources.setItem(COSName.FONT, fonts);
            page.setResources(new PDResources(resources));

            PDAcroForm form = new PDAcroForm(document);
            document.getDocumentCatalog().setAcroForm(form);
            form.setDefaultResources(new PDResources(resources));
            form.setDefaultAppearance("/Helv 11 Tf 0 g");

            float top = page.getMediaBox().getHeight();
            StringBuilder text = new StringBuilder("BT /Helv 18 Tf 60 " + (top - 80) + " Td (" + title + ") Tj ET\n");
            text.append("BT /Helv 11 Tf 60 ").append(top - 110)
                    .append(" Td (The merchant named below accepts the terms of the merchant service.) Tj ET\n");
            float y = top - 160;
            for (String[] field : FIELDS) {
                text.append("BT /Helv 11 Tf 60 ").append(y + 6).append(" Td (").append(field[1]).append(") Tj ET\n");
                PDTextField input = new PDTextField(form);
                input.setPartialName(field[0]);
                input.setDefaultAppearance("/Helv 11 Tf 0 g");
                place(page, input, new PDRectangle(200, y, 330, 22));
                form.getFields().add(input);
                y -= 40;
            }
            text.append("BT /Helv 11 Tf 60 ").append(y - 34).append(" Td (Signature) Tj ET\n");
            PDSignatureField signature = new PDSignatureField(form);
            signature.setPartialName(SIGNATURE_FIELD);
            place(page, signature, new PDRectangle(200, y - 60, 200, 80));
            form.getFields().add(signature);
            page.setContents(new PDStream(document, new ByteArrayInputStream(text.toString().getBytes(StandardCharsets.ISO_8859_1))));

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }

    private static void place(PDPage page, PDTerminalField field, PDRectangle where) throws IOException {
        PDAnnotationWidget widget = field.getWidgets().get(0);
        widget.setRectangle(where);
        widget.setPage(page);
        widget.setPrinted(true);
        page.getAnnotations().add(widget);
    }
}
