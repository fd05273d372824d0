/*
 * Shows a self-advancing slider of story images above a matching set of title views, fed by a
 * slide list kept in static fields so every TrendingSlider instance shares it. createSlides reads
 * the portal settings, downloads featured, recent or trending stories, and stores them with their
 * bitmaps under SLIDES_LOCK. inflate builds the views, and fillSlides maps each slide onto an
 * image view and a title view. run then schedules a transition every 5 seconds: timerRun scrolls
 * one slide width on the UI thread, and animationFin moves the first image to the end and
 * schedules the next one. The timer thread refreshes the slides after 15 minutes and waits on a
 * semaphore until the transition finishes, while resume and pause restart and stop the cycle.
 */
package com.quavazo.mynews360.logic;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavazo.mynews360.MyNewsApp;
import com.quavazo.mynews360.MyNewsCMSApp;
import com.quavazo.mynews360.R;
import com.quavazo.mynews360.SliderItem;
import com.quavazo.mynews360.StoryActivity;
import com.quavazo.mynews360.api.MyNews360Story;
import com.quavazo.mynews360.mtsapi.StoryPortal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

public class TrendingSlider {

    private static final String TAG = ":Trendy:";
    private static final int TRANSITION_TIME = 1000; //milliseconds
    private static final int TRANSITION_INTERVAL = 5000; //milliseconds
    private static final Object SLIDES_LOCK = new Object();
    private static final int COLOR_TEXT_RED = Color.parseColor("#CC0000");
    private static final int COLOR_TEXT_BLACK = Color.BLACK;
    /**
     * Size passed to getDisplayMediaUrl for every slide image, whichever source the slides come
     * from.
     */
    private static final ImageSize MEDIA_SIZE = ImageSize.MEDIUM_96;
    /**
     * Time of the last createSlides run that reached a download; the timer task compares against
     * it to decide on the 15 minute refresh.
     */
    private static long _lastUpdateTime;
    /**
     * Slide list shared by all instances; replaced only inside SLIDES_LOCK by createSlides and
     * read by fillSlides.
     */
    private static SliderItem[] _slides;
    private static String _categoryName;
    private static String _subCategoryName;
    private static DisplaySetting _trendingDisplay;
    private static boolean _hidden = false;
    /**
     * Stays false until the first resume has finished, so that resume reuses the slides built by
     * initialize.
     */
    private static boolean createSlidesOnResume = false;
    private View _slider;
    private TextView _header;
    private View _scrollerOverlay;
    private HorizontalScrollView _scroller;
    private ViewGroup _scrollerInner;
    private SmartImageViewDl[] _imgHolders;
    private Bitmap _placeHolder;
    private ViewGroup _textInner;
    private TextView[] _textHolders;
    private TimerC _timer;
    private ObjectAnimator _sliderAnimator;
    private Dimensions _screenSize = Device.getScreenSize();
    /**
     * The slider is as wide as the screen, with a 4:3 height, e.g. width 1080 gives 1080 /
     * 1.333333 = 810.0002, rounded to 810.
     */
    private Dimensions _sliderDimensions = new Dimensions(_screenSize.getWidth(), (int) Math.round(_screenSize.getWidth() / 1.333333));
    /**
     * Guards run against scheduling a second timer while one is pending.
     */
    private boolean _timerRunning;
    /**
     * Starts with no permits, so the timer thread's acquire blocks until animationFin releases
     * one.
     */
    private Semaphore _runMutex = new Semaphore(0);
    private Activity _context;

    public TrendingSlider(Activity context) {
        _context = context;
    }

    /**
     * Builds the shared slides synchronously, including the network and bitmap downloads, and
     * returns true whatever createSlides reports.
     */
    public static boolean initialize() {
        createSlides();
        return true;
    }

    /**
     * The first resume skips the download, because initialize() has already built the slides.
     * Later resumes fetch them again in the background, and refill the views when they changed,
     * before the timer restarts.
     */
    public void resume() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // The && skips createSlides, and so the network, on the first resume.
                return createSlidesOnResume && createSlides();
            }

            @Override
            protected void onPostExecute(Boolean changed) {
                if (changed)
                    fillSlides();
                if (!createSlidesOnResume)
                    createSlidesOnResume = true;
                run();
            }
        }.execute();
    }

    /**
     * Cancels the pending transition; the cancel listener set in run clears _timerRunning so a
     * later resume can schedule again.
     */
    public void pause() {
        if (_timer != null) {
            _timer.cancel();
        }
    }

    public View inflate() {
        LayoutInflater inflater = _context.getLayoutInflater();

        // Inflated without a parent; the caller attaches the returned view.
        _slider = inflater.inflate(R.layout.trending_slider, null, false);
        _scroller = _slider.findViewById(R.id.scroller);
        _scrollerOverlay = _slider.findViewById(R.id.scrollerOverlay);
        _scrollerInner = _slider.findViewById(R.id.scrollerInner);
        _textInner = _slider.findViewById(R.id.textInner);
        _header = _slider.findViewById(R.id.header);

        // For trending news the CMS header text replaces the layout's text only when it is not
        // empty.
        if(_trendingDisplay == DisplaySetting.TRENDING_NEWS){
            if(!MyNewsCMSApp.Companion.getTrendingNewsHeaderText().isEmpty())
                _header.setText(MyNewsCMSApp.Companion.getTrendingNewsHeaderText());
        }

        if (_trendingDisplay == DisplaySetting.FEATURED_NEWS) {
            _header.setText(R.string.FeaturedStories);
        } else if (_trendingDisplay == DisplaySetting.MOST_RECENT) {
            // Uses the sub-category name when it has characters, otherwise the category name; both
            // are set by createStoryPortalSlides, which the MOST_RECENT case runs.
            _header.setText(_context.getString(R.string.TopStories, _subCategoryName.length() > 0 ? _subCategoryName : _categoryName));
        }
        // The overlay covers the image strip at the same computed height, so taps land on it
        // rather than on the images.
        _scrollerOverlay.getLayoutParams().height = _sliderDimensions.getHeight();
        _scrollerOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_textHolders == null || _textHolders.length == 0) {
                    return;
                }

                // The child at index 0 is the slide currently in view, because animationFin moves
                // each shown slide to the end and resets the scroll.
                openStory(_scrollerInner.getChildAt(0).getTag());
            }
        });

        fillSlides();

        run();

        return _slider;
    }

    private void openStory(Object storyId) {
        Bundle b = new Bundle();
        // The story id is passed as a string, whatever type the tag holds.
        b.putString("com.quavazo.mynews360.StoryId", String.valueOf(storyId));
        GTracker.for360(Tracking.Name360.STORY_READER)
                .addTo(b);
        ActivityLauncher.launchWithBackstack(_context, StoryActivity.class, b);
    }

    private void run() {
        if (_timerRunning) {
            return;
        }

        // Set before scheduling so a repeated call, e.g. from resume right after inflate, creates
        // no second timer.
        _timerRunning = true;
        _timer = new TimerC();

        _timer.setOnCancelListener(new TimerC.iOnCancel() {
            @Override
            public void onCancel() {
                // Ending the animator fires onAnimationEnd, so animationFin still rotates the
                // views and releases the semaphore the timer thread may be waiting on.
                _timerRunning = false;
                if (_sliderAnimator != null) {
                    _sliderAnimator.end();
                }
            }

        });

        _timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cleared first so that the run() call in animationFin can schedule the next
                // transition.
                _timerRunning = false;

                // View and animation work must happen on the UI thread, while this task runs on
                // the timer's thread.
                _context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timerRun();
                    }
                });

                // Refresh the slides every 15 minutes
                if (System.currentTimeMillis() - _lastUpdateTime > 900000L) {
                    // The download runs here on the timer thread; fillSlides is posted to the UI
                    // thread only when createSlides reports a different list.
                    if (createSlides()) {
                        _context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                fillSlides();
                            }
                        });
                    }
                }

                try {
                    // Keeps this timer thread waiting until animationFin releases a permit after
                    // the slide has moved; an interruption is ignored.
                    _runMutex.acquire();
                } catch (Exception e) {
                }
            }
        }, TRANSITION_INTERVAL);
    }

    private void timerRun() {
        // With no slide or a single one nothing scrolls, but animationFin still runs so the views
        // rotate, the permit is released and the next transition gets scheduled.
        if (_slides == null || _slides.length < 2) {
            animationFin();
            return;
        }
        //Update text color to show which is active.
        View second = _scrollerInner.getChildAt(1);

        if (second != null) {
            // The incoming view may have been hidden by animationFin when it moved to the end; it
            // must be visible before it scrolls in.
            second.setVisibility(View.VISIBLE);

            Object tag = second.getTag();
            for (int i = 0; i < _textHolders.length; i++) {
                // Marks in red the title whose tag matches the incoming image and turns all other
                // titles black.
                _textHolders[i].setTextColor(tag.equals(_textHolders[i].getTag()) ? COLOR_TEXT_RED : COLOR_TEXT_BLACK);
            }
        }

        //Scroll the second item into view
        _sliderAnimator = ObjectAnimator.ofInt(_scroller, "scrollX", _sliderDimensions.getWidth());
        // The animator scrolls by exactly one slide width, which brings the second child into full
        // view.
        _sliderAnimator.setDuration(TRANSITION_TIME);
        _sliderAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the end callback continues the cycle; end() and cancel() on an
                // ObjectAnimator both reach onAnimationEnd.
                animationFin();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        _sliderAnimator.start();
    }

    private void animationFin() {
        _sliderAnimator = null;

        //Remove the immediate first item and put it to the last position.
        if (_scrollerInner != null && _scrollerInner.getChildCount() > 0) {
            View first = _scrollerInner.getChildAt(0);
            // The outgoing view is hidden only when others remain, so a lone slide stays visible.
            if(_scrollerInner.getChildCount() > 1)
                first.setVisibility(View.INVISIBLE);

            _scrollerInner.removeView(first);

            // Resetting the scroll between removal and re-adding keeps the former second child,
            // now at index 0, in the same screen position.
            _scroller.scrollTo(0, 0);

            _scrollerInner.addView(first);
        }

        // Releases the timer thread blocked in acquire.
        _runMutex.release();
        // After pause the timer counts as cancelled and the cycle stops here; otherwise a new 5
        // second wait begins.
        if (_timer == null || !_timer.isCancelled()) {
            run();
        }
    }

    private static boolean createSlides() {
        // An unknown setting number falls back to TRENDING_NEWS via DisplaySetting.valueOf.
        _trendingDisplay = DisplaySetting.valueOf(PortalSettings.getUnsortedInt(PortalSettings.UnsortedPortalSetting.TRENDING_DISPLAY.value, 0));

        int count = PortalSettings.getUnsortedInt(PortalSettings.UnsortedPortalSetting.TRENDING_COUNT.value, 0);

        // A count of zero or below from the settings means 3 slides.
        if (count <= 0)
            count = 3;

        ArrayList<SliderItem> slides;
        switch (_trendingDisplay) {
            case NONE:
                // Hidden is set only here; nothing in this class sets it back to false.
                _hidden = true;
                return false;
            case FEATURED_NEWS:
            case MOST_RECENT:
                slides = createStoryPortalSlides(count, _trendingDisplay);
                break;
            case TRENDING_NEWS:
            default:
                slides = createMyNews360StorySlides(count);
        }
        _lastUpdateTime = System.currentTimeMillis();

        // The list counts as changed when there were no slides, the size differs, or any item is
        // unequal; e.g. three old and three new items that are all equal return false with no
        // image download.
        boolean changed = _slides == null || _slides.length == 0 || _slides.length != slides.size();
        if (!changed) {
            for (int i = 0; i < slides.size(); i++) {
                if (!slides.get(i).equals(_slides[i])) {
                    changed = true;
                    break;
                }
            }
        }

        if (!changed)   //If we refresh the slides but they are the same as current slides, we can abort.
            return false;

        synchronized (SLIDES_LOCK) {
            // Swapped under SLIDES_LOCK so fillSlides never reads a half-built array; the bitmap
            // downloads also run under the lock, so fillSlides waits for them.
            _slides = new SliderItem[slides.size()];
            slides.toArray(_slides);

            for (SliderItem currentItem : _slides) {
                currentItem.downloadBitmapData();
            }
        }

        return true;
    }

    private static ArrayList<SliderItem> createMyNews360StorySlides(int count) {

        ArrayList<SliderItem> results = new ArrayList<>();

        List<MyNews360Story> stories = MyNews360Story.Companion.downloadTrendingStories(count);

        // An empty download yields an empty list, and the reader list is left as it was.
        if (stories.size() == 0) {
            return results;
        }

        ArrayList<MyNews360Story> trendingStories = new ArrayList<>();
        int index = 0;
        // Copies at most count stories from the front, e.g. count 3 with 5 downloaded keeps the
        // first 3.
        while (trendingStories.size() < Math.min(count, stories.size())) {
            trendingStories.add(stories.get(index++));
        }
        // Stories opened from the slider can be paged through in the reader in the same order.
        MyNewsApp.setCurrentStoryReaderList(trendingStories);

        for (int i = 0; i < trendingStories.size(); i++) {
            MyNews360Story story = trendingStories.get(i);
            results.add(new SliderItem(story.getTitle(), story.getDisplayMediaUrl(MEDIA_SIZE), story.getId()));
        }

        return results;
    }

    private static ArrayList<SliderItem> createStoryPortalSlides(int count, DisplaySetting trendingType) {

        // Fill type defaults to 90 and fill id to 0 when the settings are absent; a fill id of 0
        // disables the recent-story top-up for featured slides.
        int fillType = PortalSettings.getUnsortedInt(PortalSettings.UnsortedPortalSetting.TRENDING_FILL_TYPE.value, 90);
        long fillId = PortalSettings.getUnsortedInt(PortalSettings.UnsortedPortalSetting.TRENDING_FILL_ID.value, 0);
        // Stored in static fields because inflate builds the MOST_RECENT header from them.
        _categoryName = PortalSettings.getUnsortedString(PortalSettings.UnsortedPortalSetting.TRENDING_CAT_NAME.value, "");
        _subCategoryName = PortalSettings.getUnsortedString(PortalSettings.UnsortedPortalSetting.TRENDING_SUB_CAT_NAME.value, "");

        ArrayList<StoryPortal> stories = new ArrayList<>();
        ArrayList<SliderItem> results = new ArrayList<>();

        if (trendingType == DisplaySetting.FEATURED_NEWS) {

            ArrayList<StoryPortal> featured = StoryPortal.downloadFeatured(0, 0, 0);
            // Keeps at most count featured stories from the front of the list.
            if (featured.size() <= count)
                stories.addAll(featured);
            else
                stories.addAll(featured.subList(0, count));

            if (stories.size() < count) {
                int remaining = count - stories.size();
                if (fillId > 0) {
                    featured.clear();
                    // The range 0 to remaining - 1 asks for just the missing number, e.g. count 5
                    // with 2 featured asks for 0 to 2, and at most 3 are added.
                    featured.addAll(StoryPortal.downloadRecent(0, remaining - 1, fillType, fillId, _categoryName, _subCategoryName));
                    if (featured.size() <= remaining)
                        stories.addAll(featured);
                    else
                        stories.addAll(featured.subList(0, remaining));
                }
            }
        } else {
            // Most recent mode asks for stories 0 to count - 1 from the configured category.
            stories = StoryPortal.downloadRecent(0, count - 1, fillType, fillId, _categoryName, _subCategoryName);
        }

        if (stories == null || stories.size() == 0) {
            return results;
        }

        // The reader list gets the stories as downloaded, including any null entries that the loop
        // below skips.
        MyNewsApp.setCurrentStoryReaderList(stories);

        for (int i = 0; i < stories.size(); i++) {
            StoryPortal story = stories.get(i);
            if (story == null) {
                continue;
            }

            results.add(new SliderItem(story.getTitle(), story.getDisplayMediaUrl(MEDIA_SIZE), story.getId()));
        }

        return results;
    }

    private void createImageHolder(int i) {
        LayoutInflater inflater = _context.getLayoutInflater();

        // Inflated without attaching so it can be added explicitly, then sized to one full slide.
        _imgHolders[i] = (SmartImageViewDl) inflater.inflate(R.layout.trending_slider_image, _scrollerInner, false);
        _imgHolders[i].disableScrollStateChanges();
        _scrollerInner.addView(_imgHolders[i]);

        ViewGroup.LayoutParams params = _imgHolders[i].getLayoutParams();
        // The parameters are changed on the same object the view holds after being added.
        params.width = _sliderDimensions.getWidth();
        params.height = _sliderDimensions.getHeight();
    }

    private void createTextHolder(int i) {
        LayoutInflater inflater = _context.getLayoutInflater();

        _textHolders[i] = (TextView) inflater.inflate(R.layout.trending_slider_text, _textInner, false);
        _textHolders[i].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == null || v.getTag() == null) {
                    return;
                }
                openStory(v.getTag());
            }
        });
        _textInner.addView(_textHolders[i]);
    }

    private void fillImageHolder(int i) {
        SliderItem currentItem = _slides[i];

        if (currentItem == null) {
            return;
        }

        if (_imgHolders[i] == null) {
            createImageHolder(i);
        }

        // Re-points the slot at whatever view now sits at index i, since animationFin reorders the
        // children; images are refilled in their current screen order.
        _imgHolders[i] = (SmartImageViewDl) _scrollerInner.getChildAt(i);
        SmartImageViewDl imgView = _imgHolders[i];

        if (imgView == null) {
            return;
        }

        imgView.setTag(currentItem.Tag);
        imgView.setImageBitmap(getBitmapFromBitmapData(currentItem.BitmapData));
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only the first view is made visible here; the others become visible when timerRun brings
        // them in.
        if (i == 0) {
            imgView.setVisibility(View.VISIBLE);
        }
        // The view gets callbacks to read the item's cached bitmap or download it, both scaled
        // through getBitmapFromBitmapData.
        imgView.setInterfaces(new SmartImageViewDl.iCheckCache() {
            @Override
            public Bitmap checkCache() {
                if (currentItem.checkCacheForBitmap()) {
                    return getBitmapFromBitmapData(currentItem.BitmapData);
                }
                return null;
            }
        }, new SmartImageViewDl.iDownload() {
            @Override
            public Bitmap download() {
                if (currentItem.downloadBitmapData()) {
                    return getBitmapFromBitmapData(currentItem.BitmapData);
                }
                return null;
            }
        }, true);
    }

    private void fillTextHolder(int i) {
        SliderItem currentItem = _slides[i];

        if (currentItem == null) {
            return;
        }

        if (_textHolders[i] == null) {
            createTextHolder(i);
        }

        // Same re-pointing as for images, by position in _textInner.
        _textHolders[i] = (TextView) _textInner.getChildAt(i);
        TextView view = _textHolders[i];

        if (view == null) {
            return;
        }

        if (i == 0) {
            // The first title starts red because its image is the one shown first.
            _textHolders[i].setTextColor(COLOR_TEXT_RED);
        }

        view.setText(currentItem.Title);
        view.setTag(currentItem.Tag);
    }

    private void fillSlides() {
        // Does nothing before inflate or before any slides exist; inflate calls it again once the
        // views are built.
        if (_slider == null || _slides == null) {
            return;
        }

        synchronized (SLIDES_LOCK) {
            // An empty slide list hides the whole slider.
            _slider.setVisibility(_slides.length == 0 ? View.GONE : View.VISIBLE);

            //First we need to size our image views and text views to fit the number of slides.
            if (_imgHolders == null) {
                // Holder arrays keep existing views when resized, so views are reused and only
                // missing slots get new ones in fillImageHolder.
                _imgHolders = new SmartImageViewDl[_slides.length];
            } else if (_imgHolders.length < _slides.length) {
                SmartImageViewDl[] newArray = new SmartImageViewDl[_slides.length];
                System.arraycopy(_imgHolders, 0, newArray, 0, _imgHolders.length);
                _imgHolders = newArray;
            } else if (_imgHolders.length > _slides.length) {
                SmartImageViewDl[] newArray = new SmartImageViewDl[_slides.length];
                System.arraycopy(_imgHolders, 0, newArray, 0, _slides.length);
                _imgHolders = newArray;

                //Also remove the excessive views. otherwise the trailing views will be inactive and never become visible
                for (int i = _scrollerInner.getChildCount() - 1; i >= _slides.length; i--) {
                    _scrollerInner.removeViewAt(i);
                }
            }

            if (_textHolders == null) {
                _textHolders = new TextView[_slides.length];
            } else if (_textHolders.length < _slides.length) {
                TextView[] newArray = new TextView[_slides.length];
                System.arraycopy(_textHolders, 0, newArray, 0, _textHolders.length);
                _textHolders = newArray;
            } else if (_textHolders.length > _slides.length) {
                TextView[] newArray = new TextView[_slides.length];
                System.arraycopy(_textHolders, 0, newArray, 0, _slides.length);
                _textHolders = newArray;

                //Also remove the excessive views. otherwise the trailing views will be inactive and never become visible
                for (int i = _textInner.getChildCount() - 1; i >= _slides.length; i--) {
                    _textInner.removeViewAt(i);
                }
            }

            //Now fill in the blank spots
            for (int i = 0; i < _slides.length; i++) {
                fillImageHolder(i);
                fillTextHolder(i);
            }
        }
    }

    public Bitmap getBitmapFromBitmapData(byte[] bitmapData) {
        // Missing data, a decode failure or an out-of-memory error all fall back to the
        // placeholder.
        if (bitmapData == null) {
            return getPlaceHolder();
        }
        Bitmap bitmap = null;
        try {
            bitmap = Image.getScaledBitmap(bitmapData, _sliderDimensions.getWidth(), _sliderDimensions.getHeight());

        } catch (OutOfMemoryError oom) {
            Utils.log_e(TAG, "oom: " + oom.getMessage(), false);
        } catch (Exception e) {
            Utils.log_e(TAG, "Check Cache: " + e.getMessage(), e, false);
        }
        if(bitmap == null){
            return getPlaceHolder();
        }
        return bitmap;
    }

    /**
     * Loaded once and cached; after an out-of-memory error it stays null and the load is retried
     * on the next call.
     */
    public Bitmap getPlaceHolder() {
        if (_placeHolder != null) {
            return _placeHolder;
        }

        try {
            _placeHolder = Image.getScaledBitmap(_context.getResources(), R.drawable.trending_news, _sliderDimensions.getWidth(), _sliderDimensions.getHeight());
        } catch (OutOfMemoryError oom) {
            Utils.log_e(TAG, "OOM: " + oom.getMessage(), false);
        }
        return _placeHolder;
    }

    /**
     * The integer values match the TRENDING_DISPLAY portal setting. valueOf(int) returns
     * TRENDING_NEWS for any number not listed here, as the default of the switch in createSlides.
     */
    private enum DisplaySetting {
        TRENDING_NEWS(0),
        FEATURED_NEWS(1),
        MOST_RECENT(2),
        NONE(3);

        private int displaySetting;
        private static Map<Integer, DisplaySetting> map = new HashMap<>();

        static {
            // Builds the number-to-constant map once when the enum loads, e.g. 2 maps to
            // MOST_RECENT.
            for (DisplaySetting displaySetting : DisplaySetting.values()) {
                map.put(displaySetting.displaySetting, displaySetting);
            }
        }

        private DisplaySetting(int displaySetting) {
            this.displaySetting = displaySetting;
        }

        public static DisplaySetting valueOf(int displaySetting) {
            return map.containsKey(displaySetting) ? map.get(displaySetting) : TRENDING_NEWS;
        }
    }

    /**
     * True once createSlides has read the NONE display setting.
     */
    public static boolean isHidden() {
        return _hidden;
    }
}
