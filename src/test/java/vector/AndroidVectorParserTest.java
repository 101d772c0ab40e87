/*
 * Reads float attributes of a vector drawable through AndroidVectorParser. It also checks that
 * config-change masks added to the parser are ORed with the changing configurations of the
 * attributes it read.
 */
package vector;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** Reading a vector drawable's float attributes. */
@RunWith(RobolectricTestRunner.class)
public class AndroidVectorParserTest {
    @Test
    public void floatsAreReadOnlyWhenTheXmlHasThemAndConfigChangesAccumulate() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        XmlResourceParser xml = resources.getXml(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // Moves the parser to the first start tag, the root element, so the attribute set below
        // describes it.
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        AndroidVectorParser parser = new AndroidVectorParser(xml);
        TypedArray attributes = resources.obtainAttributes(Xml.asAttributeSet(xml),
                new int[] {android.R.attr.viewportWidth, android.R.attr.alpha});

        // The drawable declares viewportWidth, so its value 24 comes back. It has no alpha, so the
        // default 0.5 is returned.
        assertEquals(24f, parser.getFloatAttribute(attributes, "viewportWidth", 0, -1f), 0f);
        assertEquals(0.5f, parser.getFloatAttribute(attributes, "alpha", 1, 0.5f), 0f);
        // 1 | 4 = 5: each added mask is ORed into the config, which also holds the changing
        // configurations of the attributes read above.
        parser.addConfigChanges(1);
        parser.addConfigChanges(4);
        assertEquals(5 | attributes.getChangingConfigurations(), parser.getConfig());
        attributes.recycle();
    }
}
