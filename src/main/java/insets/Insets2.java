/*
 * Immutable four-sided integer insets with value equality, converted to and from
 * android.graphics.Insets. The factory `of` returns the shared EMPTY instance when every side is
 * zero, and `union` and `fromInsets` both build through it.
 */
package insets;

import android.graphics.Insets;

import e0.a_2;

public final class Insets2 {
	/**
	 * Returned by `of` for all-zero input so zero insets are not allocated again; equals still
	 * compares fields, so identity is never required.
	 */
	public static final Insets2 EMPTY = new Insets2(0, 0, 0, 0);

	public final int left;
	public final int top;
	public final int right;
	public final int bottom;

	public Insets2(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	/**
	 * Takes the larger value on each side, e.g. (1,5,0,2) and (3,2,0,0) give (3,5,0,2).
	 */
	public static Insets2 union(Insets2 insets, Insets2 other) {
		return of(Math.max(insets.left, other.left), Math.max(insets.top, other.top), Math.max(insets.right, other.right), Math.max(insets.bottom, other.bottom));
	}

	public static Insets2 of(int left, int top, int right, int bottom) {
		if (left == 0 && top == 0 && right == 0 && bottom == 0) {
			return EMPTY;
		}
		return new Insets2(left, top, right, bottom);
	}

	public static Insets2 fromInsets(Insets insets) {
		return of(insets.left, insets.top, insets.right, insets.bottom);
	}

	public final Insets toInsets() {
		return a_2.c(this.left, this.top, this.right, this.bottom);
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requires the exact class rather than instanceof, so only Insets2 instances can compare
		// equal.
		if (obj != null && Insets2.class == obj.getClass()) {
			Insets2 insets = (Insets2) obj;
			return this.bottom == insets.bottom && this.left == insets.left && this.right == insets.right && this.top == insets.top;
		}
		return false;
	}

	public final int hashCode() {
		// Example: (1,2,3,4) hashes to ((1*31+2)*31+3)*31+4 = 31810; large values wrap on int
		// overflow.
		return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
	}

	public final String toString() {
		return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
	}
}
