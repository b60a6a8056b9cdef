/*
 * builder() returns a Builder typed as ShapeBuilder. beginConfig switches to ConfigBuilder for
 * text color, font, size and upper-casing, and beginShape switches back. buildRect, buildRoundRect
 * or buildOval then picks a shape, stores the text and colors, and constructs the drawable. The
 * constructor copies the builder's settings into final fields and into the GradientDrawable state.
 * draw paints the gradient, then an optional border, then the text. A negative width, height or
 * font size means the value follows the current bounds.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

/**
 * A rectangle, rounded rectangle or oval gradient drawable which draws a text
 * centered on it.
 */
public class TextDrawable extends GradientDrawable {

    private final String text;
    private final Paint textPaint;
    private final Paint borderPaint;
    private final int width;
    private final int height;
    private final float cornerRadius;
    private final int borderWidth;
    private final int borderColor;
    private final RectShape shape;
    private final int fontSize;
    private final int[] colors;

    private TextDrawable(Builder builder) {
        // The builder's colors fill the shape as a gradient running from bottom-left to top-right.
        super(GradientDrawable.Orientation.BL_TR, Builder.getColors(builder));
        // shape properties
        shape = Builder.getShape(builder);
        height = Builder.getHeight(builder);
        width = Builder.getWidth(builder);

        cornerRadius = builder.cornerRadius;

        // RectShape and RoundRectShape both map to RECTANGLE, and the rounding comes from
        // setCornerRadius, which stays 0 unless useRoundRectShape set a radius.
        if (shape instanceof OvalShape) {
            super.setShape(GradientDrawable.OVAL);
        } else {
            super.setShape(GradientDrawable.RECTANGLE);
        }
        super.setCornerRadius(cornerRadius);
        // text and color
        text = Builder.isToUpperCase(builder) ? Builder.getText(builder).toUpperCase() : Builder.getText(builder);
        colors = Builder.getColors(builder);

        // border paint settings
        borderColor = builder.borderColor;

        // text paint settings
        fontSize = Builder.getFontSize(builder);
        textPaint = new Paint();
        textPaint.setColor(builder.textColor);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(Builder.isBold(builder));
        textPaint.setStyle(Paint.Style.FILL);
        if (Builder.getFont(builder) != null) {
            textPaint.setTypeface(Builder.getFont(builder));
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(Builder.getBorderWidth(builder));

        // border paint settings
        borderWidth = Builder.getBorderWidth(builder);
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    public static ShapeBuilder builder() {
        return new Builder();
    }

    private void drawBorder(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        // A stroke is centered on its path, so the rect is inset by half the width: with
        // borderWidth 4 it shrinks by 2 on each side and the whole line stays inside the bounds.
        rect.inset(borderWidth / 2.0f, borderWidth / 2.0f);

        if (shape instanceof OvalShape) {
            canvas.drawOval(rect, borderPaint);
        } else if (shape instanceof RoundRectShape) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        } else {
            canvas.drawRect(rect, borderPaint);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // borderWidth defaults to 0, so no border is drawn unless a width is set.
        if (borderWidth > 0) {
            drawBorder(canvas);
        }

        // The save count is restored after the text is drawn so the translation does not carry
        // over to later drawing on the canvas.
        int count = canvas.save();
        canvas.translate(bounds.left, bounds.top);

        // draw text
        int width = this.width < 0 ? bounds.width() : this.width;
        int height = this.height < 0 ? bounds.height() : this.height;
        float fontSize = this.fontSize < 0 ? (Math.min(width, height) / 2.5f) : this.fontSize;
        textPaint.setTextSize(fontSize);
        // ascent is negative, so subtracting (descent + ascent) / 2 moves the baseline down: with
        // ascent -20, descent 6 and height 60, y is 30 + 7 = 37, which centers the glyphs
        // vertically.
        canvas.drawText(text, width / 2f, height / 2f - ((textPaint.descent() + textPaint.ascent()) / 2f), textPaint);

        canvas.restoreToCount(count);
    }

    @Override
    public int getIntrinsicWidth() {
        // Returns -1 when no width was set, which Drawable treats as having no intrinsic size.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        // The alpha and color filter go to the text paint only, not to the gradient or the border
        // paint.
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        textPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * One object implements all three interfaces and each call returns it, so the declared return
     * type only limits which calls are offered next.
     */
    public static class Builder implements ConfigBuilder, ShapeBuilder, ShapeSelected {
        /**
         * The constructor reads these public fields directly; borderColor keeps the int default 0,
         * a fully transparent color, unless it is assigned.
         */
        public float cornerRadius;
        public int textColor;
        public int borderColor;
        private String text;
        private int[] colors;
        private int borderWidth;
        private int width;
        private int height;
        private RectShape shape;
        private Typeface font;
        private int fontSize;
        private boolean bold;
        private boolean toUpperCase;

        /**
         * Defaults are empty text, one fill color, white text, no border, size -1 meaning follow
         * the bounds, a rectangle, no font, automatic font size, not bold and no upper-casing.
         */
        private Builder() {
            text = "";
            colors = new int[]{0xff888888};
            textColor = Color.WHITE;
            borderWidth = 0;
            width = -1;
            height = -1;
            shape = new RectShape();
            font = null;
            fontSize = -1;
            bold = false;
            toUpperCase = false;
        }

        static int getBorderWidth(Builder builder) {
            return builder.borderWidth;
        }

        static int[] getColors(Builder builder) {
            return builder.colors;
        }

        static Typeface getFont(Builder builder) {
            return builder.font;
        }

        static int getFontSize(Builder builder) {
            return builder.fontSize;
        }

        static int getHeight(Builder builder) {
            return builder.height;
        }

        static boolean isBold(Builder builder) {
            return builder.bold;
        }

        static RectShape getShape(Builder builder) {
            return builder.shape;
        }

        static String getText(Builder builder) {
            return builder.text;
        }

        static boolean isToUpperCase(Builder builder) {
            return builder.toUpperCase;
        }

        static int getWidth(Builder builder) {
            return builder.width;
        }

        @Override
        public ConfigBuilder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        @Override
        public ConfigBuilder setFont(Typeface font) {
            this.font = font;
            return this;
        }

        @Override
        public ShapeBuilder beginShape() {
            return this;
        }

        @Override
        public ConfigBuilder toUpperCase() {
            this.toUpperCase = true;
            return this;
        }

        @Override
        public ConfigBuilder setFontSize(int size) {
            this.fontSize = size;
            return this;
        }

        public ShapeSelected useRectShape() {
            shape = new RectShape();
            return this;

        }

        public ShapeSelected useOvalShape() {
            shape = new OvalShape();
            return this;
        }

        /**
         * The radius fills all eight values, an x and a y radius for each of the four corners. It
         * is also kept in cornerRadius, which the constructor and drawBorder use.
         */
        public ShapeSelected useRoundRectShape(int radius) {
            this.cornerRadius = radius;
            shape = new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null);
            return this;
        }

        @Override
        public ConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public TextDrawable buildRect(String text, int[] colors) {
            useRectShape();
            return build(text, colors);
        }

        @Override
        public TextDrawable buildRoundRect(String text, int[] colors, int radius) {
            useRoundRectShape(radius);
            return build(text, colors);
        }

        @Override
        public TextDrawable buildOval(String text, int[] colors) {
            useOvalShape();
            return build(text, colors);
        }

        /**
         * Text and colors are overwritten, but other settings stay, so reusing a builder carries
         * its earlier configuration into the next drawable.
         */
        public TextDrawable build(String text, int[] colors) {
            this.colors = colors;
            this.text = text;
            return new TextDrawable(this);
        }
    }

    /**
     * Has no methods, so the use shape methods that return this type offer no further calls
     * through it.
     */
    public interface ShapeSelected {
    }

    public interface ConfigBuilder {
        ConfigBuilder setTextColor(int color);

        ConfigBuilder setFont(Typeface font);

        ShapeBuilder beginShape();

        ConfigBuilder toUpperCase();

        ConfigBuilder setFontSize(int size);
    }

    public interface ShapeBuilder {
        ConfigBuilder beginConfig();

        TextDrawable buildRect(String text, int[] colors);

        TextDrawable buildRoundRect(String text, int[] colors, int radius);

        TextDrawable buildOval(String text, int[] colors);
    }
}
