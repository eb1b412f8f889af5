/*
 * Builds the list of chapters from the reader's page index and shows one row per chapter, as its
 * first page number then its title. BuildChapterIndex must run before the rows are made, because
 * it fills chapterArrayList. The click handler reads that same list, so a row's position is also
 * its chapter's index. A tap sends the chapter's title and first page to DisplayActivity as the
 * extras Title and PageNo.
 */
package com.dratero.appam_thindra_muyal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Lists the book's chapters, each at the page where it starts. A tap opens the reader there.
 */
public class IndexActivity extends AppCompatActivity {

    /**
     * Filled by BuildChapterIndex. The adapter rows and the click positions both follow its order.
     */
    ArrayList<DataModel> chapterArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        BuildChapterIndex();
        ArrayList<String> rows = new ArrayList<>();
        for (DataModel chapter : chapterArrayList) {
            // The page number and the title are joined by three spaces, so a chapter titled T
            // starting on page 6 shows as "6   T".
            rows.add(chapter.getPageNo() + "   " + chapter.getTitle());
        }

        ListView lvChapters = findViewById(R.id.lvChapters);
        lvChapters.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        lvChapters.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The rows were built from this list in the same order, so the clicked position
                // picks the matching chapter.
                DataModel chapter = chapterArrayList.get(position);
                Intent k = new Intent(IndexActivity.this, DisplayActivity.class);
                k.putExtra("Title", chapter.getTitle());
                k.putExtra("PageNo", chapter.getPageNo());
                startActivity(k);
            }
        });
    }

    /**
     * A chapter is the first page of each run of one title in the reader's page index.
     */
    public void BuildChapterIndex() {
        // The page index is built on a new DisplayActivity instance and read from its
        // pageNavigationArrayList.
        DisplayActivity reader = new DisplayActivity();
        reader.BuildNavigationIndex();
        chapterArrayList = new ArrayList<>();
        for (DataModel page : reader.pageNavigationArrayList) {
            // Each page is compared only with the last chapter kept, so a title that comes back
            // after another title starts a new chapter. For example, titles A, A, B, B, A give
            // chapters at the first, third and fifth pages. An empty page index gives no chapters
            // and so no rows.
            if (chapterArrayList.isEmpty()
                    || !chapterArrayList.get(chapterArrayList.size() - 1).getTitle().equals(page.getTitle())) {
                chapterArrayList.add(page);
            }
        }
    }
}
