package com.fenrozo.mikroscope.presentation.figurine.detail;
