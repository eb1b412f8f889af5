/*
 * Opens IndexActivity and checks that its chapters start at the expected pages of the reader's
 * index. It then taps one chapter and builds the reader from the intent that the tap started, to
 * check that the reader opens on that chapter's first page.
 */
package com.dratero.appam_thindra_muyal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void tappingAChapterOpensTheReaderOnItsFirstPage() {
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        ListView chapters = index.findViewById(R.id.lvChapters);
        // Eleven chapters, each listed at the first page of a run of one title. Pages 2 and 3
        // share a title, so the next chapter starts on page 4.
        String[] firstPages = {"1", "2", "4", "6", "9", "11", "14", "16", "20", "25", "32"};
        assertEquals(firstPages.length, chapters.getAdapter().getCount());
        for (int i = 0; i < firstPages.length; i++) {
            assertEquals(firstPages[i], index.chapterArrayList.get(i).getPageNo());
        }

        // Row 3 is the chapter that starts on page 6. The reader shows page 6 with the title of
        // index entry 5.
        shadowOf(chapters).performItemClick(3);
        DisplayActivity reader = Robolectric.buildActivity(DisplayActivity.class,
                shadowOf(index).getNextStartedActivity()).setup().get();
        assertEquals("6", ((TextView) reader.findViewById(R.id.tvPageNo)).getText().toString());
        assertEquals(reader.pageNavigationArrayList.get(5).getTitle(),
                ((TextView) reader.findViewById(R.id.txtDisplayTitle)).getText().toString());
    }
}
