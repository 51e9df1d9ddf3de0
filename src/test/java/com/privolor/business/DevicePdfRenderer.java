/*
 * Replaces the platform's PdfRenderer and its Page with PDFBox. The constructor loads the document
 * from the file descriptor, and the page count and sizes come from that document. openPage builds
 * a framework Page whose shadow keeps the renderer's shadow and the page index. render draws
 * PDFBox's image of the page scaled to the bitmap. The document stays open until the renderer is
 * closed.
 */
package com.privolor.business;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import java.io.FileInputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the device's PDF renderer. A device renders PDF pages natively, which Robolectric's device can't: this one reads the
 * document with PDFBox and draws each page as PDFBox renders it.
 */
@Implements(PdfRenderer.class)
public class DevicePdfRenderer {
  /**
   * The framework object goes into each Page's constructor, so that the page's shadow can extract
   * this shadow back from it.
   */
  @RealObject private PdfRenderer realRenderer;
  private PDDocument document;

  @Implementation
  protected void __constructor__(ParcelFileDescriptor input) throws IOException {
    // The stream is closed once loading ends, and the test then reads pages only from the loaded
    // document.
    try (FileInputStream stream = new FileInputStream(input.getFileDescriptor())) {
      document = PDDocument.load(stream);
    }
  }

  @Implementation
  protected int getPageCount() {
    return document.getNumberOfPages();
  }

  @Implementation
  protected PdfRenderer.Page openPage(int index) {
    // Shadow.newInstance calls the Page constructor with these arguments, which runs DevicePage's
    // __constructor__.
    return Shadow.newInstance(PdfRenderer.Page.class,
        new Class<?>[] {PdfRenderer.class, int.class}, new Object[] {realRenderer, index});
  }

  @Implementation
  protected void close() throws IOException {
    document.close();
  }

  /** One page of the document, drawn by PDFBox. */
  @Implements(PdfRenderer.Page.class)
  public static class DevicePage {
    private DevicePdfRenderer renderer;
    private int index;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
      // The page keeps the renderer's shadow to reach its PDDocument.
      this.renderer = Shadow.extract(renderer);
      this.index = index;
    }

    private PDRectangle box() {
      return renderer.document.getPage(index).getMediaBox();
    }

    @Implementation
    protected int getWidth() {
      // The media box is in PDF points and the cast truncates, so 595.3 becomes 595.
      return (int) box().getWidth();
    }

    @Implementation
    protected int getHeight() {
      return (int) box().getHeight();
    }

    @Implementation
    protected void render(Bitmap destination, Rect clip, Matrix transform, int mode) throws IOException {
      // The scale is the bitmap's width over the page's width; for example, a 1190-pixel bitmap
      // over a 595-point page renders at scale 2. The clip, transform and mode are not used.
      Bitmap page = new PDFRenderer(renderer.document).renderImage(index, (float) destination.getWidth() / getWidth());
      // The image is drawn over the whole destination, so a height that doesn't match is
      // stretched.
      new Canvas(destination).drawBitmap(page, null, new Rect(0, 0, destination.getWidth(), destination.getHeight()), null);
    }

    /**
     * Closing a page releases nothing, because the document is closed with the renderer.
     */
    @Implementation
    protected void close() {}
  }
}
