/*
 * Lets the user place stickers from six categories of drawables over a photo and export the
 * combined image. onCreate shows the bitmap held in EditActivity.snapshotBitmap and fills one
 * resource-id list per category. Each category button toggles its horizontal list, and tapping an
 * item adds a new StickerView to stickerFrame. The ids of placed stickers are kept so
 * hideAllStickerControls can find and reset them. Done hides every sticker's controls, draws
 * stickerFrame into resultBitmap, sets RESULT_OK and finishes.
 */
package torvanor.funnyphotoedit.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import torvanor.funnyphotoedit.File.HorizontalListView;
import torvanor.funnyphotoedit.R;

import java.util.ArrayList;
import java.util.Random;

import unnamed.ControlsView;
import unnamed.StickerAdapter2;
import unnamed.StickerView;
import unnamed.BaseActivity;

public class FunnySticker extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private ImageView photoView;

	private ImageView faceButton;
	private ImageView emojiButton;
	private ImageView beardButton;
	private ImageView hairButton;
	private ImageView mustacheButton;
	private ImageView capButton;
	private ImageView doneButton;

	private FrameLayout stickerFrame;

	private HorizontalListView faceList;
	private HorizontalListView emojiList;
	private HorizontalListView beardList;
	private HorizontalListView hairList;
	private HorizontalListView mustacheList;
	private HorizontalListView capList;

	/**
	 * Static, so the caller that started this activity can read the rendered frame after
	 * RESULT_OK; it is set only in the Done branch.
	 */
	public static Bitmap resultBitmap;

	/**
	 * Replaced with a new adapter each time a category list is opened.
	 */
	private StickerAdapter2 stickerAdapter;

	/**
	 * These three hold only the most recently placed sticker, its view id and its drawable id;
	 * each item tap overwrites them.
	 */
	private StickerView currentSticker;
	private int currentStickerId;
	private Integer currentResId;

	/**
	 * Index i of each list is the drawable shown at position i of its adapter, and onItemClick
	 * uses the same position to pick the sticker image.
	 */
	ArrayList<Integer> faceIds = new ArrayList<Integer>();
	ArrayList<Integer> emojiIds = new ArrayList<Integer>();
	ArrayList<Integer> beardIds = new ArrayList<Integer>();
	ArrayList<Integer> hairIds = new ArrayList<Integer>();
	ArrayList<Integer> mustacheIds = new ArrayList<Integer>();
	ArrayList<Integer> capIds = new ArrayList<Integer>();

	/**
	 * Gets one id for each sticker added, in placement order; nothing in this class removes
	 * entries.
	 */
	ArrayList<Integer> placedStickerIds = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// bindViews must run after setContentView, and before setImageBitmap, because findViewById
		// needs the inflated layout and photoView would still be null before it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_funny_sticker);

		bindViews();

		photoView.setImageBitmap(EditActivity.snapshotBitmap);

		// The lists are filled before any button can open one, so the adapters built in onClick
		// never see an empty list.
		loadFaceIds();
		loadEmojiIds();
		loadBeardIds();
		loadHairIds();
		loadMustacheIds();
		loadCapIds();
	}

	/**
	 * Looks up every view and registers this activity as the click listener for the six category
	 * buttons, Done, back and the sticker frame, so all of them reach the single switch in
	 * onClick.
	 */
	private void bindViews() {

		photoView = (ImageView) findViewById(R.id.imgPhoto);

		faceButton = (ImageView) findViewById(R.id.sticker_1);
		faceButton.setOnClickListener(this);

		emojiButton = (ImageView) findViewById(R.id.sticker_2);
		emojiButton.setOnClickListener(this);

		beardButton = (ImageView) findViewById(R.id.sticker_3);
		beardButton.setOnClickListener(this);

		hairButton = (ImageView) findViewById(R.id.sticker_4);
		hairButton.setOnClickListener(this);

		mustacheButton = (ImageView) findViewById(R.id.sticker_5);
		mustacheButton.setOnClickListener(this);

		capButton = (ImageView) findViewById(R.id.sticker_6);
		capButton.setOnClickListener(this);

		doneButton = (ImageView) findViewById(R.id.ivDone);
		doneButton.setOnClickListener(this);

		backButton = (ImageView) findViewById(R.id.back1);
		backButton.setOnClickListener(this);

		// A tap on the frame itself reaches onClick and hides every sticker's controls.
		stickerFrame = (FrameLayout) findViewById(R.id.frmSticker);
		stickerFrame.setOnClickListener(this);

		faceList = (HorizontalListView) findViewById(R.id.hlvSticker1);
		emojiList = (HorizontalListView) findViewById(R.id.hlvSticker2);
		beardList = (HorizontalListView) findViewById(R.id.hlvSticker3);
		hairList = (HorizontalListView) findViewById(R.id.hlvSticker4);
		mustacheList = (HorizontalListView) findViewById(R.id.hlvSticker5);
		capList = (HorizontalListView) findViewById(R.id.hlvSticker6);
	}

	/**
	 * Adds 26 face drawables in order, so position 0 maps to face1 and position 25 to face26.
	 */
	private void loadFaceIds() {

		faceIds.add(R.drawable.face1);
		faceIds.add(R.drawable.face2);
		faceIds.add(R.drawable.face3);
		faceIds.add(R.drawable.face4);
		faceIds.add(R.drawable.face5);
		faceIds.add(R.drawable.face6);
		faceIds.add(R.drawable.face7);
		faceIds.add(R.drawable.face8);
		faceIds.add(R.drawable.face9);
		faceIds.add(R.drawable.face10);
		faceIds.add(R.drawable.face11);
		faceIds.add(R.drawable.face12);
		faceIds.add(R.drawable.face13);
		faceIds.add(R.drawable.face14);
		faceIds.add(R.drawable.face15);
		faceIds.add(R.drawable.face16);
		faceIds.add(R.drawable.face17);
		faceIds.add(R.drawable.face18);
		faceIds.add(R.drawable.face19);
		faceIds.add(R.drawable.face20);
		faceIds.add(R.drawable.face21);
		faceIds.add(R.drawable.face22);
		faceIds.add(R.drawable.face23);
		faceIds.add(R.drawable.face24);
		faceIds.add(R.drawable.face25);
		faceIds.add(R.drawable.face26);

	}

	/**
	 * Seventeen emoji drawables, em1 to em17 at positions 0 to 16.
	 */
	private void loadEmojiIds() {

		emojiIds.add(R.drawable.em1);
		emojiIds.add(R.drawable.em2);
		emojiIds.add(R.drawable.em3);
		emojiIds.add(R.drawable.em4);
		emojiIds.add(R.drawable.em5);
		emojiIds.add(R.drawable.em6);
		emojiIds.add(R.drawable.em7);
		emojiIds.add(R.drawable.em8);
		emojiIds.add(R.drawable.em9);
		emojiIds.add(R.drawable.em10);
		emojiIds.add(R.drawable.em11);
		emojiIds.add(R.drawable.em12);
		emojiIds.add(R.drawable.em13);
		emojiIds.add(R.drawable.em14);
		emojiIds.add(R.drawable.em15);
		emojiIds.add(R.drawable.em16);
		emojiIds.add(R.drawable.em17);
	}

	/**
	 * Thirteen beard drawables, bea1 to bea13.
	 */
	private void loadBeardIds() {
		beardIds.add(R.drawable.bea1);
		beardIds.add(R.drawable.bea2);
		beardIds.add(R.drawable.bea3);
		beardIds.add(R.drawable.bea4);
		beardIds.add(R.drawable.bea5);
		beardIds.add(R.drawable.bea6);
		beardIds.add(R.drawable.bea7);
		beardIds.add(R.drawable.bea8);
		beardIds.add(R.drawable.bea9);
		beardIds.add(R.drawable.bea10);
		beardIds.add(R.drawable.bea11);
		beardIds.add(R.drawable.bea12);
		beardIds.add(R.drawable.bea13);
	}

	/**
	 * Twenty-two hair drawables, ha1 to ha22.
	 */
	private void loadHairIds() {

		hairIds.add(R.drawable.ha1);
		hairIds.add(R.drawable.ha2);
		hairIds.add(R.drawable.ha3);
		hairIds.add(R.drawable.ha4);
		hairIds.add(R.drawable.ha5);
		hairIds.add(R.drawable.ha6);
		hairIds.add(R.drawable.ha7);
		hairIds.add(R.drawable.ha8);
		hairIds.add(R.drawable.ha9);
		hairIds.add(R.drawable.ha10);
		hairIds.add(R.drawable.ha11);
		hairIds.add(R.drawable.ha12);
		hairIds.add(R.drawable.ha13);
		hairIds.add(R.drawable.ha14);
		hairIds.add(R.drawable.ha15);
		hairIds.add(R.drawable.ha16);
		hairIds.add(R.drawable.ha17);
		hairIds.add(R.drawable.ha18);
		hairIds.add(R.drawable.ha19);
		hairIds.add(R.drawable.ha20);
		hairIds.add(R.drawable.ha21);
		hairIds.add(R.drawable.ha22);
	}

	/**
	 * Twenty mustache drawables, m1 to m20.
	 */
	private void loadMustacheIds() {

		mustacheIds.add(R.drawable.m1);
		mustacheIds.add(R.drawable.m2);
		mustacheIds.add(R.drawable.m3);
		mustacheIds.add(R.drawable.m4);
		mustacheIds.add(R.drawable.m5);
		mustacheIds.add(R.drawable.m6);
		mustacheIds.add(R.drawable.m7);
		mustacheIds.add(R.drawable.m8);
		mustacheIds.add(R.drawable.m9);
		mustacheIds.add(R.drawable.m10);
		mustacheIds.add(R.drawable.m11);
		mustacheIds.add(R.drawable.m12);
		mustacheIds.add(R.drawable.m13);
		mustacheIds.add(R.drawable.m14);
		mustacheIds.add(R.drawable.m15);
		mustacheIds.add(R.drawable.m16);
		mustacheIds.add(R.drawable.m17);
		mustacheIds.add(R.drawable.m18);
		mustacheIds.add(R.drawable.m19);
		mustacheIds.add(R.drawable.m20);
	}

	/**
	 * Sixteen cap drawables, cap1 to cap16.
	 */
	private void loadCapIds() {

		capIds.add(R.drawable.cap1);
		capIds.add(R.drawable.cap2);
		capIds.add(R.drawable.cap3);
		capIds.add(R.drawable.cap4);
		capIds.add(R.drawable.cap5);
		capIds.add(R.drawable.cap6);
		capIds.add(R.drawable.cap7);
		capIds.add(R.drawable.cap8);
		capIds.add(R.drawable.cap9);
		capIds.add(R.drawable.cap10);
		capIds.add(R.drawable.cap11);
		capIds.add(R.drawable.cap12);
		capIds.add(R.drawable.cap13);
		capIds.add(R.drawable.cap14);
		capIds.add(R.drawable.cap15);
		capIds.add(R.drawable.cap16);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the id of the clicked view; the ids match those registered in bindViews.
		switch (v.getId()) {

		case R.id.back1:
			// Back finishes without calling setResult or writing resultBitmap.
			finish();
			break;

		case R.id.ivDone:
			// Controls are hidden before capture so the frame is drawn with every placed sticker's
			// controls hidden.
			hideAllStickerControls();
			resultBitmap = captureView(stickerFrame);
			setResult(RESULT_OK);
			finish();
			break;

		case R.id.frmSticker:
			// Tapping empty frame space deselects every sticker.
			hideAllStickerControls();
			break;

		case R.id.sticker_1:
			// Toggle: if the face list is GONE it is rebuilt and shown; otherwise it is hidden.
			// Only GONE counts as closed, so an INVISIBLE list would go to the else branch.
			if (faceList.getVisibility() == View.GONE) {
				// A new adapter and item listener are set on every opening, so any earlier adapter
				// for this list is dropped.
				stickerAdapter = new StickerAdapter2(this, faceIds);
				faceList.setAdapter(stickerAdapter);
				faceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View itemView,
							int position, long id) {

						// Each item tap creates a separate StickerView, so tapping the same item
						// twice places two stickers. stickerCallback is shared by all stickers.
						currentSticker = new StickerView(FunnySticker.this,
								stickerCallback);

						// position indexes faceIds directly, which relies on the adapter showing
						// faceIds in the same order.
						currentResId = faceIds.get(position);
						currentSticker.setImageResource(currentResId);

						Random random = new Random();
						// nextInt spans the whole int range, so about half the results are
						// negative.
						currentStickerId = random.nextInt();

						// keep the view id positive
						if (currentStickerId < 0) {
							// x - 2x equals -x, for example -42 - (-84) = 42.
							currentStickerId = currentStickerId
									- (currentStickerId * 2);
						}

						currentSticker.setId(currentStickerId);
						// Recording the id lets hideAllStickerControls find this sticker again
						// with findViewById.
						placedStickerIds.add(currentStickerId);

						// The listener acts on the sticker that was clicked.
						currentSticker.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								((StickerView) v).setControlItemsHidden(false);
							}
						});

						// Adding to stickerFrame is what makes the sticker part of the image
						// captured on Done.
						stickerFrame.addView(currentSticker);
					}
				});
				// Showing one list and hiding the other five keeps at most one category list
				// visible at a time.
				faceList.setVisibility(View.VISIBLE);
				emojiList.setVisibility(View.GONE);
				beardList.setVisibility(View.GONE);
				hairList.setVisibility(View.GONE);
				mustacheList.setVisibility(View.GONE);
				capList.setVisibility(View.GONE);
			} else {
				faceList.setVisibility(View.GONE);
			}

			break;

		// Same flow as the face case, using emojiIds and emojiList.
		case R.id.sticker_2:
			if (emojiList.getVisibility() == View.GONE) {
				stickerAdapter = new StickerAdapter2(this, emojiIds);
				emojiList.setAdapter(stickerAdapter);
				emojiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View itemView,
							int position, long id) {

						currentSticker = new StickerView(FunnySticker.this,
								stickerCallback);

						currentResId = emojiIds.get(position);
						currentSticker.setImageResource(currentResId);

						Random random = new Random();
						currentStickerId = random.nextInt();

						if (currentStickerId < 0) {
							currentStickerId = currentStickerId
									- (currentStickerId * 2);
						}

						currentSticker.setId(currentStickerId);
						placedStickerIds.add(currentStickerId);

						currentSticker.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								((StickerView) v).setControlItemsHidden(false);
							}
						});

						stickerFrame.addView(currentSticker);
					}
				});
				emojiList.setVisibility(View.VISIBLE);
				faceList.setVisibility(View.GONE);
				beardList.setVisibility(View.GONE);
				hairList.setVisibility(View.GONE);
				mustacheList.setVisibility(View.GONE);
				capList.setVisibility(View.GONE);
			} else {
				emojiList.setVisibility(View.GONE);
			}
			break;

		// Same flow as the face case, using beardIds and beardList.
		case R.id.sticker_3:
			if (beardList.getVisibility() == View.GONE) {
				stickerAdapter = new StickerAdapter2(this, beardIds);
				beardList.setAdapter(stickerAdapter);
				beardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View itemView,
							int position, long id) {

						currentSticker = new StickerView(FunnySticker.this,
								stickerCallback);

						currentResId = beardIds.get(position);
						currentSticker.setImageResource(currentResId);

						Random random = new Random();
						currentStickerId = random.nextInt();

						if (currentStickerId < 0) {
							currentStickerId = currentStickerId
									- (currentStickerId * 2);
						}

						currentSticker.setId(currentStickerId);
						placedStickerIds.add(currentStickerId);

						currentSticker.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								((StickerView) v).setControlItemsHidden(false);
							}
						});

						stickerFrame.addView(currentSticker);
					}
				});
				beardList.setVisibility(View.VISIBLE);
				faceList.setVisibility(View.GONE);
				emojiList.setVisibility(View.GONE);
				hairList.setVisibility(View.GONE);
				mustacheList.setVisibility(View.GONE);
				capList.setVisibility(View.GONE);
			} else {
				beardList.setVisibility(View.GONE);
			}

			break;

		// Same flow as the face case, using hairIds and hairList.
		case R.id.sticker_4:
			if (hairList.getVisibility() == View.GONE) {
				stickerAdapter = new StickerAdapter2(this, hairIds);
				hairList.setAdapter(stickerAdapter);
				hairList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View itemView,
							int position, long id) {

						currentSticker = new StickerView(FunnySticker.this,
								stickerCallback);

						currentResId = hairIds.get(position);
						currentSticker.setImageResource(currentResId);

						Random random = new Random();
						currentStickerId = random.nextInt();

						if (currentStickerId < 0) {
							currentStickerId = currentStickerId
									- (currentStickerId * 2);
						}

						currentSticker.setId(currentStickerId);
						placedStickerIds.add(currentStickerId);

						currentSticker.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								((StickerView) v).setControlItemsHidden(false);
							}
						});

						stickerFrame.addView(currentSticker);
					}
				});
				hairList.setVisibility(View.VISIBLE);
				faceList.setVisibility(View.GONE);
				emojiList.setVisibility(View.GONE);
				beardList.setVisibility(View.GONE);
				mustacheList.setVisibility(View.GONE);
				capList.setVisibility(View.GONE);
			} else {
				hairList.setVisibility(View.GONE);
			}
			break;

		// Same flow as the face case, using mustacheIds and mustacheList.
		case R.id.sticker_5:
			if (mustacheList.getVisibility() == View.GONE) {
				stickerAdapter = new StickerAdapter2(this, mustacheIds);
				mustacheList.setAdapter(stickerAdapter);
				mustacheList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View itemView,
							int position, long id) {

						currentSticker = new StickerView(FunnySticker.this,
								stickerCallback);

						currentResId = mustacheIds.get(position);
						currentSticker.setImageResource(currentResId);

						Random random = new Random();
						currentStickerId = random.nextInt();

						if (currentStickerId < 0) {
							currentStickerId = currentStickerId
									- (currentStickerId * 2);
						}

						currentSticker.setId(currentStickerId);
						placedStickerIds.add(currentStickerId);

						currentSticker.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								((StickerView) v).setControlItemsHidden(false);
							}
						});

						stickerFrame.addView(currentSticker);
					}
				});
				mustacheList.setVisibility(View.VISIBLE);
				faceList.setVisibility(View.GONE);
				emojiList.setVisibility(View.GONE);
				beardList.setVisibility(View.GONE);
				hairList.setVisibility(View.GONE);
				capList.setVisibility(View.GONE);
			} else {
				mustacheList.setVisibility(View.GONE);
			}

			break;

		// Same flow as the face case, using capIds and capList.
		case R.id.sticker_6:

			if (capList.getVisibility() == View.GONE) {
				stickerAdapter = new StickerAdapter2(this, capIds);
				capList.setAdapter(stickerAdapter);
				capList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View itemView,
							int position, long id) {

						currentSticker = new StickerView(FunnySticker.this,
								stickerCallback);

						currentResId = capIds.get(position);
						currentSticker.setImageResource(currentResId);

						Random random = new Random();
						currentStickerId = random.nextInt();

						if (currentStickerId < 0) {
							currentStickerId = currentStickerId
									- (currentStickerId * 2);
						}

						currentSticker.setId(currentStickerId);
						placedStickerIds.add(currentStickerId);

						currentSticker.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								((StickerView) v).setControlItemsHidden(false);
							}
						});

						stickerFrame.addView(currentSticker);
					}
				});
				capList.setVisibility(View.VISIBLE);
				faceList.setVisibility(View.GONE);
				emojiList.setVisibility(View.GONE);
				beardList.setVisibility(View.GONE);
				hairList.setVisibility(View.GONE);
				mustacheList.setVisibility(View.GONE);
			} else {
				capList.setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Passed to every StickerView created above. When a sticker reports selection, the controls of
	 * all placed stickers are hidden, which gives a single reset point shared across the stickers.
	 */
	private ControlsView.ControlsListener stickerCallback = new ControlsView.ControlsListener() {
		@Override
		public void onStickerSelected() {
			hideAllStickerControls();
		}
	};

	/**
	 * Walks placedStickerIds in placement order and hides the control items of each sticker still
	 * found in stickerFrame. With no stickers placed the loop does nothing.
	 */
	private void hideAllStickerControls() {
		for (int i = 0; i < placedStickerIds.size(); i++) {
			View sticker = stickerFrame
					.findViewById(placedStickerIds.get(i));
			// findViewById returns null for an id no longer in the frame, and instanceof is false
			// for null, so missing or non-sticker views are skipped without a cast failure.
			if (sticker instanceof StickerView) {
				((StickerView) sticker).setControlItemsHidden(true);
			}
		}
	}

	/**
	 * Renders the given view, including its children, into a new bitmap of the view's current
	 * size. The view must already be laid out, because Bitmap.createBitmap rejects a width or
	 * height of zero.
	 */
	private Bitmap captureView(View view) {
		int canvasWidth = view.getWidth();
		int canvasHeight = view.getHeight();
		// ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1080 frame needs 1080 × 1080 × 4 =
		// 4,665,600 bytes.
		Bitmap bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// draw paints the view and its children onto the canvas in their current state, so the
		// hidden control items from the caller are reflected in the bitmap.
		view.draw(canvas);

		return bitmap;
	}
}
