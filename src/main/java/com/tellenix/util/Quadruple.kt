package com.tellenix.util

data class Quadruple<out W, out X, out Y, out Z>(val w: W, val x: X, val y: Y, val z: Z)
