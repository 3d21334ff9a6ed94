/*
 * Checks, under Robolectric, two stores kept through the application context: Flow rows of traffic
 * counters, which are read back newest first, updated and dropped, and the MuteType flag. Each
 * Flow built with values writes only when updateTotal is called. The reading Flow at the top of
 * each test sees every earlier write, so the stored data belongs to the context and not to any one
 * object.
 */
package ontop.Studio.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowAndMuteTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void insertsUpdatesReadsNewestFirstAndDrops() {
        Flow flow = new Flow(context);
        new Flow(context, 100, 3, 1).updateTotal(0);
        new Flow(context, 250, 8, 2).updateTotal(0);
        List<FlowInfo> rows = flow.GetFlow();
        assertEquals(2, rows.size());
        assertEquals(250, rows.get(0).getTotal());
        assertEquals(8, rows.get(0).getMonth());
        assertEquals(100, rows.get(1).getTotal());

        // With argument 1 instead of 0, rows already stored change: afterwards both rows read
        // total 400, and the older row reads month 9.
        new Flow(context, 400, 9, 3).updateTotal(1);
        rows = flow.GetFlow();
        assertEquals(400, rows.get(0).getTotal());
        assertEquals(400, rows.get(1).getTotal());
        assertEquals(9, rows.get(1).getMonth());

        assertTrue(flow.Del(context));
        assertTrue(flow.GetFlow().isEmpty());
        assertFalse(flow.Del(context));
        // A Flow built from the context alone adds no row, even right after the table was dropped.
        new Flow(context);
        assertTrue(flow.GetFlow().isEmpty());
    }

    @Test
    public void readsCountersBeyondTheIntRange() {
        Flow flow = new Flow(context);
        // Both values exceed Integer.MAX_VALUE (2147483647), so a store or getter narrowed to int
        // would read back different numbers.
        new Flow(context, 5000000000L, 3000000000L, 1).updateTotal(0);
        assertEquals(5000000000L, flow.GetFlow().get(0).getTotal());
        assertEquals(3000000000L, flow.GetFlow().get(0).getMonth());
    }

    @Test
    public void muteTypeKeepsItsFlag() {
        MuteType mute = new MuteType(context);
        assertFalse(mute.Get(context));
        mute.Set(context, true);
        // A fresh MuteType built without a context still reads true, so the flag lives in the
        // context's storage and not in the instance that set it.
        assertTrue(new MuteType().Get(context));
        mute.Set(context, false);
        assertFalse(mute.Get(context));
    }
}
