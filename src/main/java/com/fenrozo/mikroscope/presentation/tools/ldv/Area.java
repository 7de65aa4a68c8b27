/*
 * Models a grid of square cells laid out in pixels with a top and left margin, holding one hero
 * cell and a set of tree cells. The constructor builds every cell's pixel Rect and puts the hero
 * at row 0, column 0. Callers change cells through setBlocState, setHero or moveHeroTo, and map
 * touches with findBloc. detectCollision rebuilds the BLOCKED cells from scratch: a cell is
 * BLOCKED when the segment from the hero's centre to its centre crosses a tree, which the static
 * SegmentIntersectRectangle decides.
 */
package com.fenrozo.mikroscope.presentation.tools.ldv;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

import com.fenrozo.mikroscope.domain.helper.L;

import java.util.HashSet;
import java.util.Set;

public class Area {

    private int rows = 0;
    private int cols = 0;

    private Bloc[][] blocs;
    /**
     * The cell holding the hero, or null after resetHero or when the grid has no cells;
     * detectCollision does nothing while it is null.
     */
    private Bloc hero;
    /**
     * Cells set to TREE through setBlocState; detectCollision walks only this set, not the whole
     * grid.
     */
    private Set<Bloc> trees;

    private int pxMarginLeft;
    private int pxMarginTop;
    private int pxBlocSize;

    public Area(int rowCount, int colCount, int blocSize, int marginTop, int marginLeft) {
        this.rows = rowCount;
        this.cols = colCount;

        pxMarginLeft = marginLeft;
        pxMarginTop = marginTop;

        pxBlocSize = blocSize;

        L.debug("mPxMarginLeft:", String.valueOf(pxMarginLeft));
        L.debug("mPxMarginTop:", String.valueOf(pxMarginTop));
        L.debug("pxBlocSize:", String.valueOf(pxBlocSize));

        trees = new HashSet<>();
        blocs = new Bloc[rows][cols];

        resetBlocs();
        setHero(0, 0);
    }

    public int getRows() {
        return rows;
    }

    public int getCols() {
        return cols;
    }

    public int getPxMarginLeft() {
        return pxMarginLeft;
    }

    public int getPxMarginTop() {
        return pxMarginTop;
    }

    /**
     * Replaces every cell with a new EMPTY Bloc and gives it its pixel Rect. Example with left
     * margin 10, top margin 20 and size 100: cell (1, 2) gets left 210, top 120, right 310 and
     * bottom 220, so neighbouring cells share an edge.
     */
    public void resetBlocs() {
        for (int row = 0; row < rows; ++row) {
            for (int col = 0; col < cols; ++col) {
                blocs[row][col] = new Bloc(row, col, BlocState.EMPTY);

                int top = pxMarginTop;
                int left = pxMarginLeft;
                left += col * pxBlocSize;
                top += row * pxBlocSize;
                int right = pxMarginLeft + col * pxBlocSize + pxBlocSize;
                int bottom = pxMarginTop + row * pxBlocSize + pxBlocSize;

                blocs[row][col].Rect = new Rect(left, top, right, bottom);
            }
        }
    }

    /**
     * Clears the hero field, then turns the first HERO cell found, scanning row by row, back to
     * EMPTY; the early return stops after that one cell.
     */
    public void resetHero() {
        hero = null;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                if (blocs[row][col].State == BlocState.HERO) {
                    blocs[row][col].State = BlocState.EMPTY;
                    return;
                }
            }
        }
    }

    public void resetBlockedBlocs() {
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                if (blocs[row][col].State == BlocState.BLOCKED) {
                    blocs[row][col].State = BlocState.EMPTY;
                }
            }
        }
    }

    /**
     * Clears the old BLOCKED cells, then, for each tree, tests every cell whose row and column are
     * both at least the tree's own. A cell whose centre-to-hero segment meets the tree's rectangle
     * becomes BLOCKED, but tree cells keep their state. CanvasLDV calls this on every draw.
     */
    public void detectCollision() {
        resetBlockedBlocs();

        if (hero == null) {
            return;
        }

        float heroCenterX = hero.Rect.exactCenterX();
        float heroCenterY = hero.Rect.exactCenterY();

        for (Bloc tree : this.trees) {
            float radius = 0.9f;

            Region clippingRegion = new Region(0, 0, pxBlocSize * rows + pxMarginLeft * 2, pxBlocSize * rows + pxMarginTop * 2);

            for (int row = tree.Row; row < rows; ++row) {
                for (int col = tree.Col; col < cols; ++col) {
                    Region heroAround = new Region();

                    float otherCenterX = blocs[row][col].Rect.exactCenterX();
                    float otherCenterY = blocs[row][col].Rect.exactCenterY();

                    Path thePath = new Path();
                    thePath.moveTo(heroCenterX, heroCenterY - radius);
                    thePath.lineTo(otherCenterX + radius, otherCenterY);
                    thePath.lineTo(otherCenterX, otherCenterY + radius);
                    thePath.lineTo(heroCenterX - radius, heroCenterY);
                    thePath.lineTo(heroCenterX, heroCenterY - radius);
                    thePath.close();

                    heroAround.setPath(thePath, clippingRegion);

                    Region treeRegion = new Region();

                    Rect treeRect = tree.Rect;

                    Path thePath2 = new Path();
                    thePath2.moveTo(treeRect.left, treeRect.top);
                    thePath2.lineTo(treeRect.right, treeRect.top);
                    thePath2.lineTo(treeRect.right, treeRect.bottom);
                    thePath2.lineTo(treeRect.left, treeRect.bottom);
                    thePath2.lineTo(treeRect.left, treeRect.top);
                    thePath2.close();

                    treeRegion.setPath(thePath2, clippingRegion);

                    boolean intersect = false;

                    // The tree's rectangle shrinks by half a pixel per side, so touching only an
                    // edge or corner does not count. Example, size 100, no margins: hero centre
                    // (50, 50), target (250, 250), tree 100..200 by 0..100; x clips to
                    // 100.5..199.5, giving y 100.5..199.5, below the shrunk bottom 99.5, so false.
                    intersect = SegmentIntersectRectangle(tree.Rect.left + 0.5,
                            tree.Rect.top + 0.5,
                            tree.Rect.right - 0.5,
                            tree.Rect.bottom - 0.5,
                            heroCenterX,
                            heroCenterY,
                            otherCenterX,
                            otherCenterY);

                    if (intersect && blocs[row][col].State != BlocState.TREE) {
                        blocs[row][col].State = BlocState.BLOCKED;
                    }
                }
            }
        }
    }

    /**
     * Ignores positions out of range and the hero's cell. Setting TREE adds the cell to trees, and
     * setting EMPTY removes it; other states leave the set as it is.
     */
    public void setBlocState(int row, int col, BlocState state) {
        // Protect against outside array area
        if ((row < 0 || row >= rows) || (col < 0 || col >= cols)) {
            return;
        }

        // Don't remove the hero
        if (blocs[row][col].State == BlocState.HERO) {
            return;
        }

        if (state == BlocState.TREE) {
            trees.add(blocs[row][col]);
        }
        if (state == BlocState.EMPTY) {
            trees.remove(blocs[row][col]);
        }

        blocs[row][col].State = state;
    }

    /**
     * Marks the cell HERO and records it without clearing any earlier hero cell; returns null and
     * changes nothing when out of range.
     */
    public Bloc setHero(int row, int col) {
        // Protect against outside array area
        if ((row < 0 || row >= rows) || (col < 0 || col >= cols)) {
            return null;
        }

        blocs[row][col].State = BlocState.HERO;
        hero = blocs[row][col];

        return hero;
    }

    /**
     * Clears the old hero first so only one HERO cell remains, then places it; an out-of-range
     * target leaves the hero unset and returns null.
     */
    public Bloc moveHeroTo(int row, int col) {
        resetHero();
        return setHero(row, col);
    }

    /**
     * Maps a touch point in pixels to a bloc, or returns null. A point left of or above the margin
     * is outside the grid, even where division toward zero would give row or column 0.
     */
    public Bloc findBloc(int x, int y) {
        Bloc bloc = null;

        int iRow = (y - pxMarginTop) / pxBlocSize;
        int iCol = (x - pxMarginLeft) / pxBlocSize;
        if ((y >= pxMarginTop && iRow < rows) && (x >= pxMarginLeft & iCol < cols)) {
            bloc = getBloc(iRow, iCol);
        }

        return bloc;
    }

    public Bloc getBloc(int row, int col) {
        // Protect against outside array area
        if ((row < 0 || row >= rows) || (col < 0 || col >= cols)) {
            return null;
        }

        return blocs[row][col];
    }

    /**
     * Tests whether the segment between the two points meets the axis-aligned rectangle, edges
     * included, with y growing downward so top is below bottom in value. It clips the segment's
     * x-range to the rectangle, takes the line's y at those clipped x bounds, then checks that
     * y-range against the rectangle's.
     */
    public static boolean SegmentIntersectRectangle(double rectangleLeft,
                                                    double rectangleTop,
                                                    double rectangleRight,
                                                    double rectangleBottom,
                                                    double point1X,
                                                    double point1Y,
                                                    double point2X,
                                                    double point2Y) {
        // Find min and max X for the segment

        double minX = point1X;
        double maxX = point2X;

        if (point1X > point2X) {
            minX = point2X;
            maxX = point1X;
        }

        // Find the intersection of the segment's and rectangle's x-projections

        if (maxX > rectangleRight) {
            maxX = rectangleRight;
        }

        if (minX < rectangleLeft) {
            minX = rectangleLeft;
        }

        if (minX > maxX)
        // If their projections do not intersect return false
        {
            return false;
        }

        // Find corresponding min and max Y for min and max X we found before

        double minY = point1Y;
        double maxY = point2Y;

        final double EPSILON = 1e-7;

        // A near-vertical segment, with |dx| at most 1e-7, keeps its endpoints' y values, since
        // the slope would blow up; its x-range has already passed.
        double dx = point2X - point1X;

        if (Math.abs(dx) > EPSILON) {
            // The line y = a*x + b runs through both points; evaluating it at the clipped minX and
            // maxX gives the segment's y-span within the rectangle's columns.
            double a = (point2Y - point1Y) / dx;
            double b = point1Y - a * point1X;
            minY = a * minX + b;
            maxY = a * maxX + b;
        }

        // A negative slope leaves minY larger than maxY, so the two are swapped before clipping.
        if (minY > maxY) {
            double tmp = maxY;
            maxY = minY;
            minY = tmp;
        }


        // Find the intersection of the segment's and rectangle's y-projections

        if (maxY > rectangleBottom) {
            maxY = rectangleBottom;
        }

        if (minY < rectangleTop) {
            minY = rectangleTop;
        }

        if (minY > maxY)
        // If Y- projections do not intersect return false
        {
            return false;
        }

        return true;
    }
}
