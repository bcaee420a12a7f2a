/*
 * Opening screen that reveals its icons one after another and gives each a tap action. setupViews
 * finds the views, builds the animations, registers this activity as the listener of all five, and
 * starts only the app icon animation. Each time one ends, onAnimationEnd matches it by identity
 * and shows and animates the next icon: app icon, share, star, feedback, then start, after which
 * the start icon spins. Start opens MainActivity, share offers a plain text recommendation, star
 * opens the store listing with a web fallback, and feedback opens an email chooser.
 */
package com.jalnotia.quiz;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity implements Animation.AnimationListener {
    /**
     * Each icon gets its own Animation object even where the resource is the same, because
     * onAnimationEnd tells the stages apart by object identity; a shared instance would make the
     * chain ambiguous.
     */
    Animation animAppIcon, animShare, animStart, animStar, animFeedback;
    ImageView appIcon, shareIcon, starIcon, feedbackIcon, startIcon;
    ObjectAnimator rotateAnimator;

    private void setupViews() {

        startIcon = findViewById(R.id.ivStart);
        appIcon = findViewById(R.id.ivAppIcon);
        shareIcon = findViewById(R.id.ivShare);
        starIcon = findViewById(R.id.ivStar);
        feedbackIcon = findViewById(R.id.ivFeedback);

        // One turn takes 3000 ms; a repeat count of 10 gives 11 turns, about 33 seconds, before it
        // stops.
        rotateAnimator = ObjectAnimator.ofFloat(startIcon, "rotation", 0f, 360f);
        rotateAnimator.setDuration(3000);
        rotateAnimator.setRepeatCount(10);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);

        animAppIcon = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_bottom_to_top);
        animStar = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_bottom_to_top);
        animShare = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_bottom_to_top);
        animFeedback = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_bottom_to_top);
        animStart = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_right_to_left);

        animAppIcon.setAnimationListener(SplashActivity.this);
        animStar.setAnimationListener(SplashActivity.this);
        animShare.setAnimationListener(SplashActivity.this);
        animFeedback.setAnimationListener(SplashActivity.this);
        animStart.setAnimationListener(SplashActivity.this);

        // Only the first animation is started here; the rest are started in turn from
        // onAnimationEnd.
        appIcon.startAnimation(animAppIcon);
        startIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The splash stays on the back stack beneath MainActivity.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }
        });

        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, "Quiz App");
                    share.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.jalnotia.quiz" + "\n\n");
                    // A failure to open the chooser is silently ignored.
                    startActivity(Intent.createChooser(share, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        starIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme opens an installed store app; with none, startActivity throws
                // ActivityNotFoundException and the web listing is opened instead.
                Uri uri = Uri.parse("market://details?id=" + SplashActivity.this.getPackageName());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of this task's history, and NEW_DOCUMENT
                // with MULTIPLE_TASK opens it as its own task, so returning lands back here.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + SplashActivity.this.getPackageName())));
                }
            }
        });

        feedbackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_SENDTO with a mailto Uri limits the chooser to email apps; the body
                    // starts empty.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@mail.example", null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Quiz App");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(intent, "Send email..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onAnimationEnd(Animation animation) {

        // Identity comparison is what links each finished animation to the next icon to reveal.
        if (animation == this.animAppIcon) {
            this.shareIcon.setVisibility(View.VISIBLE);
            this.shareIcon.startAnimation(this.animShare);
        } else if (animation == this.animShare) {
            this.starIcon.setVisibility(View.VISIBLE);
            this.starIcon.startAnimation(this.animStar);
        } else if (animation == this.animStar) {
            this.feedbackIcon.setVisibility(View.VISIBLE);
            this.feedbackIcon.startAnimation(this.animFeedback);
        } else if (animation == this.animFeedback) {
            this.startIcon.setVisibility(View.VISIBLE);
            this.startIcon.startAnimation(this.animStart);

        } else if (animation == this.animStart) {
            // Last stage: the spin runs after the start icon has slid in.
            rotateAnimator.start();
        }


    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews, since its findViewById calls search it.
        setContentView(R.layout.activity_splash);
        setupViews();
    }
}
