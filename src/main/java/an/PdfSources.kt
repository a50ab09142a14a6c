package an

/*
 * an is the PDF viewer's document sources (com.github.barteksc.pdfviewer.source) under its shrunk
 * name.
 */

typealias a_2 = com.github.barteksc.pdfviewer.source.InputStreamSource
