/*
 * A MotionLayout-style container meant to sit inside an AppBarLayout. The constructor resets
 * inherited state and builds a fresh engine holder and layout model. It then reads styled
 * attributes to load a MotionScene, a starting constraint-set id and a check mode. When that mode
 * is nonzero it logs consistency checks on the scene's start constraint set, the children and the
 * transitions under the MotionLayout tag, and it fills in start ids from the scene when none was
 * given. Once attached, it adds itself to the parent AppBarLayout's a1 list.
 */
package com.privolor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.motion.widget.MotionLayout$TransitionState;
import androidx.constraintlayout.motion.widget.MotionScene;
import androidx.constraintlayout.motion.widget.a_2;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.material.appbar.AppBarLayout;

import debug.DebugNames;

import formatting.NumberFormatUtils;

import interpolation.DecelerateLogic;

import java.util.ArrayList;
import java.util.HashMap;

import model.LayoutModel;

import motion.MotionEngine;
import motion.TransitionCache;

import stopping.EngineHolder;

import styles.Styleable;

import widgets.WidgetContainer;

public final class CollapsibleToolbar extends a_2 {
    public final AttributeSet attrs;

    public CollapsibleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.l1 = null;
        this.m1 = 0.0f;
        this.n1 = -1;
        this.o1 = -1;
        this.p1 = -1;
        this.q1 = 0;
        this.r1 = 0;
        this.s1 = true;
        this.t1 = new HashMap<>();
        this.u1 = 0L;
        this.v1 = 1.0f;
        this.w1 = 0.0f;
        this.x1 = 0.0f;
        this.z1 = 0.0f;
        this.B1 = false;
        this.D1 = 0;
        this.F1 = false;
        // One MotionEngine, with backwards cleared, serves as both engine and activeEngine of the
        // holder.
        EngineHolder builder = new EngineHolder();
        MotionEngine engine = new MotionEngine();
        engine.backwards = false;
        builder.engine = engine;
        builder.activeEngine = engine;
        this.G1 = builder;
        this.H1 = new DecelerateLogic(this);
        this.L1 = false;
        this.Q1 = false;
        this.R1 = 0;
        this.S1 = -1L;
        this.T1 = 0.0f;
        this.U1 = 0;
        this.V1 = 0.0f;
        this.W1 = false;
        this.e2 = new TransitionCache(1);
        this.f2 = false;
        this.h2 = null;
        new HashMap();
        this.i2 = new Rect();
        this.j2 = false;
        this.k2 = MotionLayout$TransitionState.UNDEFINED;
        LayoutModel layoutModel = new LayoutModel();
        layoutModel.layout = this;
        layoutModel.startContainer = new WidgetContainer();
        layoutModel.endContainer = new WidgetContainer();
        layoutModel.startConstraints = null;
        layoutModel.endConstraints = null;
        this.l2 = layoutModel;
        this.m2 = false;
        this.n2 = new RectF();
        this.o2 = null;
        this.p2 = null;
        this.q2 = new ArrayList<>();
        // r2 is static, so each construction overwrites the value shared by all instances with
        // this view's edit-mode flag.
        a_2.r2 = isInEditMode();
        String tag = "MotionLayout";
        // With null attrs nothing is read: no scene is loaded and the missing-scene warning below
        // is skipped.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, Styleable.motionLayout);
            int indexCount = array.getIndexCount();
            boolean applyMotionScene = true;
            for (int i = 0; i < indexCount; i++) {
                int index = array.getIndex(i);
                int mode = 2;
                // Index 2 loads the scene from its resource id, 1 sets o1, 4 sets z1 and raises
                // B1, and 0 decides whether the loaded scene is kept.
                if (index == 2) {
                    int resourceId = array.getResourceId(index, -1);
                    this.j1 = new MotionScene(getContext(), this, resourceId);
                } else if (index == 1) {
                    this.o1 = array.getResourceId(index, -1);
                } else if (index == 4) {
                    this.z1 = array.getFloat(index, 0.0f);
                    this.B1 = true;
                } else if (index == 0) {
                    applyMotionScene = array.getBoolean(index, applyMotionScene);
                } else if (index == 5) {
                    if (this.D1 == 0) {
                        if (!array.getBoolean(index, false)) {
                            mode = 0;
                        }
                        this.D1 = mode;
                    }
                } else if (index == 3) {
                    this.D1 = array.getInt(index, 0);
                }
            }
            array.recycle();
            // The warning is logged before the keep flag is applied, so a scene dropped by index 0
            // does not trigger it.
            if (this.j1 == null) {
                Log.e(tag, "WARNING NO app:layoutDescription tag");
            }
            if (!applyMotionScene) {
                this.j1 = null;
            }
        }
        // All checks below only log; nothing is thrown or changed, so a bad scene still
        // constructs.
        if (this.D1 != 0) {
            MotionScene scene = this.j1;
            if (scene == null) {
                Log.e(tag, "CHECK: motion scene not set! set \"app:layoutDescription=\"@xml/file\"");
            } else {
                int startId = scene.g();
                // Both startId and set come from j1.g(), so the children are checked against the
                // start constraint set.
                ConstraintSet set = this.j1.b(this.j1.g());
                String startName = DebugNames.getResourceName(getContext(), startId);
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = getChildAt(i);
                    int id = view.getId();
                    // -1 is View.NO_ID, meaning the child has no id.
                    if (id == -1) {
                        Log.w(tag, o3_2.u("CHECK: ", startName, " ALL VIEWS SHOULD HAVE ID's ") + view.getClass().getName() + " does not!");
                    }
                    if (set.i(id) == null) {
                        Log.w(tag, o3_2.u("CHECK: ", startName, " NO CONSTRAINTS for ") + DebugNames.getViewName(view));
                    }
                }
                // Reverse pass: each id the constraint set knows is checked for a matching view,
                // and two size fields of set.h(id).e are compared with -1, each logging the same
                // message.
                Integer[] integers = (Integer[]) set.g.keySet().toArray(new Integer[0]);
                int length = integers.length;
                int[] ids = new int[length];
                for (int i = 0; i < length; i++) {
                    ids[i] = integers[i].intValue();
                }
                for (int i = 0; i < length; i++) {
                    int id = ids[i];
                    String idName = DebugNames.getResourceName(getContext(), id);
                    if (findViewById(ids[i]) == null) {
                        Log.w(tag, "CHECK: " + startName + " NO View matches id " + idName);
                    }
                    if (set.h(id).e.d == -1) {
                        Log.w(tag, NumberFormatUtils.concat("CHECK: ", startName, "(", idName, ") no LAYOUT_HEIGHT"));
                    }
                    if (set.h(id).e.c == -1) {
                        Log.w(tag, NumberFormatUtils.concat("CHECK: ", startName, "(", idName, ") no LAYOUT_HEIGHT"));
                    }
                }
                // endByStart maps each start id to its end; SparseIntArray.get returns 0 for
                // missing keys, which no real resource id equals, so unseen pairs never match.
                SparseIntArray endByStart = new SparseIntArray();
                SparseIntArray startByEnd = new SparseIntArray();
                for (MotionScene.Transition transition : (ArrayList<MotionScene.Transition>) this.j1.d) {
                    if (transition == this.j1.c) {
                        Log.v(tag, "CHECK: CURRENT");
                    }
                    if (transition.d == transition.c) {
                        Log.e(tag, "CHECK: start and end constraint set should not be the same!");
                    }
                    int start = transition.d;
                    int end = transition.c;
                    String startSetName = DebugNames.getResourceName(getContext(), start);
                    String endSetName = DebugNames.getResourceName(getContext(), end);
                    if (endByStart.get(start) == end) {
                        Log.e(tag, "CHECK: two transitions with the same start and end " + startSetName + "->" + endSetName);
                    }
                    // Example: after A->B, a later B->A finds endByStart.get(A) == B and is logged
                    // as a reverse transition; a second A->B instead hits the duplicate check
                    // above.
                    if (endByStart.get(end) == start) {
                        Log.e(tag, "CHECK: you can't have reverse transitions" + startSetName + "->" + endSetName);
                    }
                    endByStart.put(start, end);
                    startByEnd.put(end, start);
                    // A null from j1.b is logged as a missing constraint set.
                    if (this.j1.b(start) == null) {
                        Log.e(tag, " no such constraintSetStart " + startSetName);
                    }
                    if (this.j1.b(end) == null) {
                        Log.e(tag, " no such constraintSetEnd " + startSetName);
                    }
                }
            }
        }
        // Runs only when attribute index 1 gave no start id: o1 and n1 both take the scene's g()
        // id, and p1 takes the current transition's end id, or -1 without a current transition.
        if (this.o1 == -1 && this.j1 != null) {
            this.o1 = this.j1.g();
            this.n1 = this.j1.g();
            MotionScene.Transition current = this.j1.c;
            this.p1 = current != null ? current.c : -1;
        }
        // Stored last so getAttrs returns the constructor's AttributeSet, which may be null.
        this.attrs = attrs;
    }

    public final AttributeSet getAttrs() {
        return this.attrs;
    }

    // Registers this toolbar with a parent AppBarLayout so it follows its offset changes.
    @Override
    public final void onAttachedToWindow() {
        AppBarLayout layout;
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            layout = (AppBarLayout) parent;
        } else {
            layout = null;
        }
        if (layout != null) {
            // a1 is created on first use, and the contains check keeps repeated attaches from
            // adding this view twice.
            if (layout.a1 == null) {
                layout.a1 = new ArrayList<>();
            }
            if (!layout.a1.contains(this)) {
                layout.a1.add(this);
            }
        }
    }
}
