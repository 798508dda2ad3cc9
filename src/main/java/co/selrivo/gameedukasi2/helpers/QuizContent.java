/*
 * Builds the view-to-sound tables that the games use to play an item's word. Each category method
 * passes alternating view ids and raw sound ids to pairs, which puts them into a new
 * ContentValues. numbers instead cuts its range out of the shared NUMBERS table. Every call builds
 * a new set, so one caller changing its set does not affect another. The question-game test reads
 * fruit to map a played word back to the view that was asked for.
 */
package co.selrivo.gameedukasi2.helpers;

import android.content.ContentValues;

import co.selrivo.gameedukasi2.R;

/**
 * The sound of every game item. Each set's key is the item's view id as a string and its value the
 * item's raw sound id.
 */
public class QuizContent {
	/**
	 * Twenty-one pairs for the numbers 0 to 20, in order, so the pair for number n starts at index
	 * 2n. numbers relies on this order, and a missing or moved pair would shift every later
	 * lookup.
	 */
	private static final int[] NUMBERS = {
			R.id.angka_0, R.raw.angka_0,
			R.id.angka_1, R.raw.angka_1,
			R.id.angka_2, R.raw.angka_2,
			R.id.angka_3, R.raw.angka_3,
			R.id.angka_4, R.raw.angka_4,
			R.id.angka_5, R.raw.angka_5,
			R.id.angka_6, R.raw.angka_6,
			R.id.angka_7, R.raw.angka_7,
			R.id.angka_8, R.raw.angka_8,
			R.id.angka_9, R.raw.angka_9,
			R.id.angka_10, R.raw.angka_10,
			R.id.angka_11, R.raw.angka_11,
			R.id.angka_12, R.raw.angka_12,
			R.id.angka_13, R.raw.angka_13,
			R.id.angka_14, R.raw.angka_14,
			R.id.angka_15, R.raw.angka_15,
			R.id.angka_16, R.raw.angka_16,
			R.id.angka_17, R.raw.angka_17,
			R.id.angka_18, R.raw.angka_18,
			R.id.angka_19, R.raw.angka_19,
			R.id.angka_20, R.raw.angka_20
	};

	/**
	 * Twenty-six letter pairs. ContentValues is backed by a hash map, so callers get an unordered
	 * set rather than the alphabet in sequence.
	 */
	public ContentValues alphabet() {
		return pairs(
				R.id.huruf_a, R.raw.huruf_a,
				R.id.huruf_b, R.raw.huruf_b,
				R.id.huruf_c, R.raw.huruf_c,
				R.id.huruf_d, R.raw.huruf_d,
				R.id.huruf_e, R.raw.huruf_e,
				R.id.huruf_f, R.raw.huruf_f,
				R.id.huruf_g, R.raw.huruf_g,
				R.id.huruf_h, R.raw.huruf_h,
				R.id.huruf_i, R.raw.huruf_i,
				R.id.huruf_j, R.raw.huruf_j,
				R.id.huruf_k, R.raw.huruf_k,
				R.id.huruf_l, R.raw.huruf_l,
				R.id.huruf_m, R.raw.huruf_m,
				R.id.huruf_n, R.raw.huruf_n,
				R.id.huruf_o, R.raw.huruf_o,
				R.id.huruf_p, R.raw.huruf_p,
				R.id.huruf_q, R.raw.huruf_q,
				R.id.huruf_r, R.raw.huruf_r,
				R.id.huruf_s, R.raw.huruf_s,
				R.id.huruf_t, R.raw.huruf_t,
				R.id.huruf_u, R.raw.huruf_u,
				R.id.huruf_v, R.raw.huruf_v,
				R.id.huruf_w, R.raw.huruf_w,
				R.id.huruf_x, R.raw.huruf_x,
				R.id.huruf_y, R.raw.huruf_y,
				R.id.huruf_z, R.raw.huruf_z);
	}

	/**
	 * Each five-item category follows the same pattern. The key is the view id, so listing one
	 * view twice would keep only the later sound.
	 */
	public ContentValues fruit() {
		return pairs(
				R.id.buah_apel, R.raw.buah_apel,
				R.id.buah_pisang, R.raw.buah_pisang,
				R.id.buah_jeruk, R.raw.buah_jeruk,
				R.id.buah_anggur, R.raw.buah_anggur,
				R.id.buah_mangga, R.raw.buah_mangga);
	}

	public ContentValues color() {
		return pairs(
				R.id.warna_merah, R.raw.warna_merah,
				R.id.warna_kuning, R.raw.warna_kuning,
				R.id.warna_hijau, R.raw.warna_hijau,
				R.id.warna_biru, R.raw.warna_biru,
				R.id.warna_jingga, R.raw.warna_jingga);
	}

	public ContentValues body() {
		return pairs(
				R.id.tubuh_mata, R.raw.tubuh_mata,
				R.id.tubuh_hidung, R.raw.tubuh_hidung,
				R.id.tubuh_mulut, R.raw.tubuh_mulut,
				R.id.tubuh_telinga, R.raw.tubuh_telinga,
				R.id.tubuh_tangan, R.raw.tubuh_tangan);
	}

	public ContentValues vegetables() {
		return pairs(
				R.id.sayur_wortel, R.raw.sayur_wortel,
				R.id.sayur_tomat, R.raw.sayur_tomat,
				R.id.sayur_kubis, R.raw.sayur_kubis,
				R.id.sayur_terong, R.raw.sayur_terong,
				R.id.sayur_jagung, R.raw.sayur_jagung);
	}

	public ContentValues profession() {
		return pairs(
				R.id.profesi_dokter, R.raw.profesi_dokter,
				R.id.profesi_guru, R.raw.profesi_guru,
				R.id.profesi_polisi, R.raw.profesi_polisi,
				R.id.profesi_petani, R.raw.profesi_petani,
				R.id.profesi_koki, R.raw.profesi_koki);
	}

	public ContentValues transportation() {
		return pairs(
				R.id.transportasi_mobil, R.raw.transportasi_mobil,
				R.id.transportasi_bus, R.raw.transportasi_bus,
				R.id.transportasi_kereta, R.raw.transportasi_kereta,
				R.id.transportasi_kapal, R.raw.transportasi_kapal,
				R.id.transportasi_pesawat, R.raw.transportasi_pesawat);
	}

	public ContentValues music() {
		return pairs(
				R.id.musik_gitar, R.raw.musik_gitar,
				R.id.musik_piano, R.raw.musik_piano,
				R.id.musik_drum, R.raw.musik_drum,
				R.id.musik_biola, R.raw.musik_biola,
				R.id.musik_seruling, R.raw.musik_seruling);
	}

	/**
	 * The knowing-game test checks that tapping hewan_gajah and hewan_ayam plays the sounds paired
	 * with them here.
	 */
	public ContentValues animals() {
		return pairs(
				R.id.hewan_kucing, R.raw.hewan_kucing,
				R.id.hewan_anjing, R.raw.hewan_anjing,
				R.id.hewan_ayam, R.raw.hewan_ayam,
				R.id.hewan_sapi, R.raw.hewan_sapi,
				R.id.hewan_gajah, R.raw.hewan_gajah);
	}

	public ContentValues shapes() {
		return pairs(
				R.id.bentuk_lingkaran, R.raw.bentuk_lingkaran,
				R.id.bentuk_segitiga, R.raw.bentuk_segitiga,
				R.id.bentuk_persegi, R.raw.bentuk_persegi,
				R.id.bentuk_bintang, R.raw.bentuk_bintang,
				R.id.bentuk_hati, R.raw.bentuk_hati);
	}

	public ContentValues tools() {
		return pairs(
				R.id.alat_palu, R.raw.alat_palu,
				R.id.alat_gergaji, R.raw.alat_gergaji,
				R.id.alat_obeng, R.raw.alat_obeng,
				R.id.alat_gunting, R.raw.alat_gunting,
				R.id.alat_kunci, R.raw.alat_kunci);
	}

	/**
	 * Level 1 gives the numbers 0 to 10, level 2 gives 11 to 20 and any other level 0 to 20.
	 */
	public ContentValues numbers(int level) {
		// The two conditions are independent, and no level gives an empty range: level 1 gives 0
		// to 10, level 2 gives 11 to 20, and level 0 or 3 gives 0 to 20.
		int from = level == 2 ? 11 : 0;
		int to = level == 1 ? 10 : 20;
		ContentValues values = new ContentValues();
		for (int i = from; i <= to; i++) {
			// For i = 11 this reads indexes 22 and 23, the angka_11 pair. The highest index
			// reached is 41, the last entry.
			values.put(String.valueOf(NUMBERS[2 * i]), NUMBERS[2 * i + 1]);
		}
		return values;
	}

	/**
	 * Takes view id, sound id, view id, sound id, ...
	 */
	private static ContentValues pairs(int... idsAndSounds) {
		ContentValues values = new ContentValues();
		// Stepping by two reads each view id followed by its sound. An odd number of arguments
		// would make the last read run past the end and throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < idsAndSounds.length; i += 2) {
			// The key is the view id as decimal text, which the question test parses back with
			// Integer.parseInt. A repeated view id replaces the earlier sound.
			values.put(String.valueOf(idsAndSounds[i]), idsAndSounds[i + 1]);
		}
		return values;
	}
}
