/*
 * Runs RedBookParser3 on pages served by a local HttpServer and checks which download link or
 * images it picks, then checks that Chain keeps the first parser that succeeds, and finally checks
 * UrlHelper's link extraction and HomeViewModel's blocked-link test. Each test gets a new server
 * on a free port, and its address reaches the code under test through the parsepage.prefix and
 * parsepage.host system properties. The page field is set by parse() before each call and read by
 * the server's handler.
 */
package com.daltelio.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.daltelio.downloader.business.Chain;
import com.daltelio.downloader.business.Parser;
import com.daltelio.downloader.business.parse.redbook.RedBookParser3;
import com.daltelio.downloader.data.bean.video.BaseVideoInfo;
import com.daltelio.downloader.data.bean.video.NetVideoInfo;
import com.daltelio.downloader.data.database.AppDatabase;
import com.daltelio.downloader.helper.UrlHelper;
import com.daltelio.downloader.ui.HomeViewModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** The rules the Home job rests on: the parse page reading, the chain, the link checks. */
@RunWith(RobolectricTestRunner.class)
public class ParseRulesTest {
    private HttpServer server;
    private String base;
    /**
     * Written by parse() on the test thread and read by the server's handler thread.
     */
    private String page;

    /** Serves {@code page} at /p, an empty 200 under /m/, and 404 elsewhere. */
    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only /p gets a body; every other path sends none.
            byte[] body = path.equals("/p") ? page.getBytes("UTF-8") : new byte[0];
            // Paths under /m/ answer 200 with no body, so they count as reachable media, while
            // anything else, such as /gone, answers 404.
            int code = path.equals("/p") || path.startsWith("/m/") ? 200 : 404;
            // HttpServer reads -1 as no body at all; 0 would instead mean a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The prefix ends in /p?t=, so a request built from it reaches the /p handler whatever
        // query follows.
        System.setProperty("parsepage.prefix", base + "/p?t=");
        System.setProperty("parsepage.host", base.substring(7));
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, so its port is released before the next test
        // starts another.
        server.stop(0);
    }

    /** RedBookParser3 on the given page: the result it reports, or null when it returns false. */
    private NetVideoInfo parse(String html) {
        page = "<html><body>" + html + "</body></html>";
        RedBookParser3 parser = new RedBookParser3();
        // result is read only when parse returns true, so a false return becomes null for the
        // asserts.
        return parser.parse("http://xhslink.com/a/1", null, 0) ? parser.result : null;
    }

    private static List<String> urls(NetVideoInfo info) {
        List<String> urls = new ArrayList<>();
        for (BaseVideoInfo item : info.items) {
            urls.add(item.videoNetUrl);
        }
        return urls;
    }

    private String button(String id, String file) {
        // The link is absolute under this server, so whether it is reachable depends only on the
        // rules in serve().
        return "<button id=\"" + id + "\" onclick=\"download('" + base + file + "')\">x</button>";
    }

    @Test
    public void redBookParserRules() {
        // The first listed button (page order) whose link is reachable wins; other ids and
        // unreachable links are skipped; a video wins over images.
        NetVideoInfo video = parse(button("other-btn", "/m/o") + button("download-video-btn", "/gone")
                + "<button id=\"download-video-btn\" onclick=\"download()\">x</button>"
                + button("DOWNLOAD-VIDEO-HW-BTN", "/m/hw") + button("download-video-al-btn", "/m/al")
                + "<img class=\"replaceable\" src=\"" + base + "/m/i\">");
        assertEquals("video", video.type);
        // Trace: other-btn is skipped by its id, the first download-video-btn points at /gone
        // (404) and the second has no link, so the upper-case hw button at /m/hw is the first
        // reachable one; the al button and the image after it lose.
        assertEquals(List.of(base + "/m/hw"), urls(video));
        // The al button on its own is enough to give a video.
        assertEquals(List.of(base + "/m/al"), urls(parse(button("download-video-al-btn", "/m/al"))));

        // No reachable video: images whose class is exactly "replaceable" (any case), non-empty src.
        NetVideoInfo images = parse(button("download-video-btn", "/gone")
                + "<img class=\"Replaceable\" src=\"u1\"><img class=\"replaceable x\" src=\"u2\">"
                + "<img class=\"replaceable\" src=\"\"><img src=\"u3\"><img class=\"replaceable\" src=\"u4\">");
        assertEquals("images", images.type);
        // u1 passes despite its capital letter; u2 has an extra class, the empty src and the
        // classless image drop out, and u4 passes.
        assertEquals(List.of("u1", "u4"), urls(images));

        // No button and no image whose class is exactly replaceable: parse returns false, seen
        // here as null.
        assertNull(parse("<p>nothing</p><img class=\"replaceable x\" src=\"u2\">"));
    }

    @Test
    public void chainKeepsTheFirstSuccess() {
        NetVideoInfo first = new NetVideoInfo();
        Chain chain = new Chain(new Parser[]{fixed(false, new NetVideoInfo()), fixed(true, first),
                fixed(true, new NetVideoInfo())});
        // The first parser fails and the second succeeds, so the chain must report the second
        // one's object, not the third one's later object.
        assertTrue(chain.process("u", null, 0));
        assertSame(first, chain.result);

        chain = new Chain(new Parser[]{fixed(false, first), fixed(false, first)});
        assertFalse(chain.process("u", null, 0));
        // The failing parsers did set a result, yet a chain with no success leaves its own result
        // null.
        assertNull(chain.result);
    }

    /** A parser that sets the given result and reports the given outcome. */
    private static Parser fixed(boolean ok, NetVideoInfo info) {
        // The anonymous parser writes the inherited result field before it returns, so it sets a
        // result even when it reports failure.
        return new Parser() {
            @Override
            public boolean parse(String shareText, androidx.fragment.app.FragmentManager fm, int id) {
                result = info;
                return ok;
            }
        };
    }

    @Test
    public void linkRules() {
        assertNull(UrlHelper.extractUrl(null));
        assertNull(UrlHelper.extractUrl(""));
        // Without a scheme there is no link: a bare host inside text gives null.
        assertNull(UrlHelper.extractUrl("see xhslink.com/a/1 now"));
        // The first http link is taken and cut where the surrounding text resumes; the later https
        // link is ignored.
        assertEquals("http://xhslink.com/a/1?x=2", UrlHelper.extractUrl("看 http://xhslink.com/a/1?x=2，复制 https://b.c/d"));
        assertEquals("https://www.xiaohongshu.com/e/1", UrlHelper.extractUrl("https://www.xiaohongshu.com/e/1 more"));

        // Resets the static database instance before the view model is built.
        AppDatabase.instance = null;
        HomeViewModel model = new HomeViewModel();
        // Blocking matches the host whatever the case of the scheme and host, and even inside
        // surrounding text.
        assertTrue(model.isBlockedUrl("see HTTP://XHSLINK.COM/a/1"));
        assertTrue(model.isBlockedUrl("https://www.xiaohongshu.com/e/1"));
        assertFalse(model.isBlockedUrl("https://example.com/a"));
        // Neither empty nor null input counts as blocked.
        assertFalse(model.isBlockedUrl(""));
        assertFalse(model.isBlockedUrl(null));
    }
}
