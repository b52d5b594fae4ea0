package com.dordelio.teaworm.library.utils;

final class GsonTypeAdapter extends com.google.gson.b.a_2 {
}
