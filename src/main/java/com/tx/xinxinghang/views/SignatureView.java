/*
 * Collects a finger-drawn signature into a single Path and paints it over a solid background
 * color, and can render itself into a PNG in the app's cache directory. Touch events build the
 * path: a down starts a new subpath, each move adds a smoothed curve, and an up ends the stroke
 * with a straight line. The signed flag becomes true only on a move and becomes false again only
 * in clear(), which also empties the path. One Paint draws the whole path, so a color or width
 * change applies to every stroke at the next redraw.
 */
package com.tx.xinxinghang.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 手写签名板
 */
public class SignatureView extends View {

    /**
     * Anti-aliasing together with the round cap and join set in the constructor gives strokes soft
     * ends and corners.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mCanvasColor = Color.WHITE;
    private float mLastX, mLastY;
    /**
     * 是否已签名
     */
    private boolean mSigstatus;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setPaintColor(int color) {
        mPaint.setColor(color);
    }

    public void setPaintWidth(int width) {
        mPaint.setStrokeWidth(width);
    }

    public void setCanvasColor(int color) {
        mCanvasColor = color;
        invalidate();
    }

    public void clear() {
        mPath.reset();
        mSigstatus = false;
        invalidate();
    }

    public boolean getSigstatus() {
        return mSigstatus;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mCanvasColor);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point is the control point and the midpoint between the previous
                // and current points is the end point, so successive segments join smoothly; for
                // example, last (0,0) and now (10,20) curve toward (5,10). Only moves set the
                // flag, so a bare tap leaves getSigstatus() false.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mSigstatus = true;
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                break;
        }
        // The point is stored after every action so that the next move curves from it.
        mLastX = x;
        mLastY = y;
        invalidate();
        // Returning true claims the gesture, so the move and up events keep arriving.
        return true;
    }

    /**
     * 把签名保存为缓存目录下的 PNG 文件
     */
    public File bitmapToFile() {
        // The view must already be laid out, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        // Every call writes the same file name, so each save overwrites the previous one.
        File file = new File(getContext().getCacheDir(), "signature.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A write failure is only printed and the File is still returned, so callers get a
            // path whether or not the PNG was written.
            e.printStackTrace();
        }
        return file;
    }
}
