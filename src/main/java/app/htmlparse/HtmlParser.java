package app.htmlparse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.jsoup.helper.DataUtil;
import org.jsoup.helper.HttpConnection;

import org.jsoup.parser.Parser;

import org.jsoup.Connection;
import org.jsoup.nodes.Document;

import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Safelist;

/**
 * The {@link HtmlParser} parse and clean html, tools
 */
public class HtmlParser {
    /**
     * Static helpers only; the private constructor blocks instances.
     */
    private HtmlParser() {

    }

    /**
     * Parses html as a fragment, runs it through the whitelist cleaner and builds the result from
     * the cleaned document, never from the raw input.
     */
    public static String extractText(String html, String baseUri, Safelist whitelist) {
        final Document document = HtmlParser.parseHtml(html, baseUri);
        Document outputDocument = new Cleaner(whitelist).clean(document);
        return outputDocument.body().html();
    }

    public static String extractTextWithSettings(String html, String baseUri, Safelist whitelist, Document.OutputSettings outputsetting) {
        final Document document = HtmlParser.parseHtml(html, baseUri);
        Document outputDocument = new Cleaner(whitelist).clean(document);
        // Settings are applied to the cleaned output document, so they shape what is returned, not
        // the parsed input.
        outputDocument.outputSettings(outputsetting);
        return outputDocument.body().html();
    }

    public static String extractTextWithParser(String html, Safelist whitelist) {
        // Takes no parser; it calls extractText with an empty base URI.
        return extractText(html, "", whitelist);
    }

    public static Connection connect(String url) {
        return HttpConnection.connect(url);
    }

    /**
     * 检查不规范html文本是否跟白名单 规定一致， 如果一致， true， 否则 false
     */
    public static boolean isValid(String html, Safelist whitlist) {
        // Parsed as a fragment with an empty base URI, the same way the extract methods parse.
        Document testDoc = HtmlParser.parseHtml(html, "");
        Cleaner helper = new Cleaner(whitlist);
        return helper.isValid(testDoc);
    }

    public static Document parseFile(File file, String charsetName) throws IOException {
        // The file's absolute path becomes the base URI.
        return DataUtil.load(file, charsetName, file.getAbsolutePath());
    }

    public static Document parseFileWithBaseUri(File file, String charsetName, String baseUri) throws IOException {
        return DataUtil.load(file, charsetName, baseUri);
    }

    public static Document parseStream(InputStream input, String charsetName, String baseUri) throws IOException {
        return DataUtil.load(input, charsetName, baseUri);
    }

    /**
     * Read an input stream, and parse it to a Document.
     *
     * @param input   input stream to read.
     * @param charset character set of input.
     * @param baseUri base URI of document.
     * @param parser  alternate {@link Parser} to use.
     * @return the parsed document
     * @throws IOException if the document can not be read
     */
    public static Document parseStreamWithParser(InputStream input, String charset, String baseUri, Parser parser) throws IOException {
        return DataUtil.load(input, charset, baseUri, parser);
    }

    public static Document parseFragment(String html) {
        // Calls Parser.parse, not parseBodyFragment, with an empty base URI.
        return Parser.parse(html, "");
    }

    public static Document parseWithBaseUri(String html, String baseUri) {
        return Parser.parse(html, baseUri);
    }

    public static Document parseWithParser(String html, String baseUri, Parser parser) {
        return parser.parseInput(html, baseUri);
    }

    /**
     * Fetch a URL with a GET, and parse it as HTML.
     *
     * @param url     URL to fetch.
     * @param timeout timeout for the fetch.
     * @return The parsed HTML.
     * @throws IOException on error loading the document
     */
    public static Document fetch(URL url, int timeout) throws IOException {
        // get() sends the GET and parses the response; load failures surface as IOException.
        Connection con = HttpConnection.connect(url);
        con.timeout(timeout);
        return con.get();
    }

    /**
     * Parse an HTML fragment into a document, with an empty base URI.
     *
     * @param bodyHtml body HTML fragment
     */
    public static Document parseBody(String bodyHtml) {
        // parseBody and parseHtml both go through Parser.parseBodyFragment; every extract and
        // isValid call depends on parseHtml.
        return Parser.parseBodyFragment(bodyHtml, "");
    }


    public static Document parseHtml(String html, String baseUri) {
        return Parser.parseBodyFragment(html, baseUri);
    }

}
