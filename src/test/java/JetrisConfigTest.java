/*
 * Checks that JetrisConfig returns the given default for a missing key, reads back int, boolean
 * and string keys through a second instance, and keeps one line per key when a key is written
 * twice.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * The keys of ~/.jetris/jetris.cfg.
 */
class JetrisConfigTest {

    @Test
    void keysAreWrittenReadBackAndReplaced() throws Exception {
        JetrisTestSupport.start(true);
        JetrisConfig config = new JetrisConfig();
        assertEquals(7, config.readKey("missing", 7));
        assertTrue(config.readKey("missing", true));
        assertEquals("none", config.readKey("missing", "none"));

        config.writeKey("width", 320);
        config.writeKey("grid", false);
        config.writeKey("player", "Ann");
        config.writeKey("width", 640);
        JetrisConfig next = new JetrisConfig();
        assertEquals(640, next.readKey("width", 0));
        assertFalse(next.readKey("grid", true));
        assertEquals("Ann", next.readKey("player", ""));
        Path file = Path.of(next.getConfigDir(), "jetris.cfg");
        // The second width write replaced the first line instead of adding one, and its value 640
        // is what was read back.
        assertEquals(1, Files.readAllLines(file).stream().filter(l -> l.startsWith("width=")).count());
    }
}
