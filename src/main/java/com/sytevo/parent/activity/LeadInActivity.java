/*
 * First-run guide: a ViewPager shows one image per GUIDES entry, and the start button appears only
 * on the last page. Pressing it opens IndexActivity and finishes this screen, so Back does not
 * lead here again.
 */
package com.sytevo.parent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sytevo.parent.R;

/**
 * 首次使用的引导页：三张引导图，最后一页"立即体验"进入首页。
 */
public class LeadInActivity extends BaseActivity {

	/**
	 * The page count and the last-page check both come from this array's length, so adding an
	 * image extends the guide with no other change.
	 */
	private static final int[] GUIDES = { R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leadin);
		final View start = findViewById(R.id.btn_next);
		ViewPager pager = (ViewPager) findViewById(R.id.id_vp_lead_in_view);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return GUIDES.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page object is its own ImageView, so a view matches its object only by
				// identity.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(LeadInActivity.this);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setImageResource(GUIDES[position]);
				// The pager expects instantiateItem to add the view itself; destroyItem removes it
				// again.
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// With three guides the button is visible only at position 2; the first page is
				// never "selected" here, so the button's starting visibility comes from the
				// layout.
				start.setVisibility(position == GUIDES.length - 1 ? View.VISIBLE : View.GONE);
			}
		});
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(LeadInActivity.this, IndexActivity.class));
				finish();
			}
		});
	}
}
