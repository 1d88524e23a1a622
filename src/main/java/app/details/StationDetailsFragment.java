/*
 * Displays a station's title, brand, address, open state, services, phone, comment, fuel prices,
 * opening hours and distance from the user. The host activity becomes the DetailCallbacks target
 * in onAttach, and the row click listeners route taps back through it. Location updates arrive
 * through LocationAware and call updateDistance, which uses the station stored by the latest
 * bindStation call, so no distance appears before a station is bound. Each grid is cleared before
 * it is rebuilt.
 */
package app.details;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import availability.PlaceAvailability;
import androidx.loader.content.Loader;
import app.location.LocationAware;
import app.location.LocationHelper;
import placebase.Indexable;
import app.mapinfo.FuelBrandIcons;
import app.permission.PermissionRequestContract;
import app.places.DutchTime;
import app.places.FuelType;
import app.places.StationFilter;
import app.places.GasStation;
import app.places.OpeningStatus;
import app.places.PlaceCategory;
import app.places.ServiceType;
import app.places.Station;
import app.places.StationInfo;
import app.places.Weekday;
import app.places.ui.LoaderFragment;
import app.util.Navigation;
import ui.CameraUtils;
import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.DLGasApplication;
import com.elneto.dl_tankservice.view.FuelPricesView;
import app.places.OpeningHours;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shows one station. onCreateView binds cached StationInfo at once; bindData rebinds with the loaded
 * GasStation and fills in phone, comment, prices and hours.
 */
public class StationDetailsFragment extends LoaderFragment<GasStation> implements LocationAware {

	/**
	 * Set in onAttach by casting the host context; the DetailActionListener and
	 * StationActionListener instances read it on click.
	 */
	public DetailCallbacks callbacks;
	/**
	 * Attached in onCreate; permission results are handed to it in onRequestPermissionsResult.
	 */
	public final LocationHelper locationHelper = new LocationHelper( this, 2 );
	/**
	 * Last station passed to bindStation; it stays null until then, which keeps updateDistance
	 * from showing a distance.
	 */
	public Station station;

	/**
	 * Returns the first entry whose appliesTo(category) is true, so array order decides between several
	 * matches; null if none match.
	 */
	@Nullable
	public static OpeningHours findHoursOfType( OpeningHours[] openingHours, PlaceCategory category ) {
		for( OpeningHours hours: openingHours ) {
			if( hours.appliesTo( category ) ) {
				return hours;
			}
		}
		return null;
	}

	/**
	 * Runs with the loaded GasStation. A null result reports onNoStation to the host and leaves
	 * the view as onCreateView bound it. Otherwise bindStation rebinds the shared parts, and the
	 * rest of this method fills the rows that need GasStation data.
	 */
	@Override
	public void bindData( View view, GasStation station ) {
		if( station == null ) {
			callbacks.onNoStation();
		} else {
			bindStation( station, view );

			String phoneNr = station.phoneNr;
			CameraUtils.setText( phoneNr, view, R.id.PhoneNumberText );

			TextView commentView = CameraUtils.findTextView( view, R.id.CommentText );
			View commentRow = view.findViewById( R.id.CommentRow );
			String comment = station.comment;
			// A null or empty comment hides both the row and the text.
			if( comment == null || comment.length() == 0 ) {
				commentRow.setVisibility( View.GONE );
				commentView.setVisibility( View.GONE );
			} else {
				commentRow.setVisibility( View.VISIBLE );
				commentView.setVisibility( View.VISIBLE );
				commentView.setText( comment );
			}

			View actionRow = view.findViewById( R.id.PhoneRow );
			actionRow.setOnClickListener( new DetailActionListener( this, station, 0 ) );
			actionRow = view.findViewById( R.id.PhoneRow );
			boolean hasPhoneNr = phoneNr != null;
			if( hasPhoneNr ) {
				Intent dialIntent = CameraUtils.dialIntent( phoneNr );
				// A number alone is not enough: the row shows only when some activity resolves the
				// dial intent, so on a device with nothing to handle it the row is hidden.
				hasPhoneNr = requireContext().getPackageManager().resolveActivity( dialIntent, 0 ) != null;
			}
			actionRow.setVisibility( hasPhoneNr ? View.VISIBLE : View.GONE );
			actionRow = view.findViewById( R.id.FeedbackRow );
			actionRow.setVisibility( View.VISIBLE );
			actionRow.setOnClickListener( new DetailActionListener( this, station, 1 ) );

			FuelPricesView fuelPrices = view.findViewById( R.id.FuelPrices );
			// The fuel type chosen in the active filters gets the Active text style in the price
			// grid.
			FuelType selectedFuelType = StationFilter.findFuelType( ( (DLGasApplication)requireActivity().getApplication() ).filterManager.getActiveFilters() );
			// Cleared first so a second bindData call does not append a second set of rows.
			fuelPrices.removeAllViews();
			fuelPrices.setVisibility( station.fuels.keySet().isEmpty() ? View.GONE : View.VISIBLE );
			// row is the grid row. Each fuel uses one row, plus one more when it has a next price.
			// Example: two fuels, the first with a next price, use rows 0, 1 and 2.
			int row = 0;
			for( FuelType fuelType: (java.util.Set<FuelType>)station.fuels.keySet() ) {
				PlaceAvailability info = station.getFuelInfo( fuelType );
				if( info == null ) {
					continue;
				}
				OpeningStatus status = station.getFuelStatus( fuelType );
				// A fuel that is not OPEN gets a status note in column 1 of its own row: the
				// expected-price text when it is WILL_OPEN, and the tomorrow text for any other
				// status.
				if( status != OpeningStatus.OPEN ) {
					int statusRes =
							status == OpeningStatus.WILL_OPEN ? R.string.detail_price_expected :
							R.string.detail_price_tomorrow;
					TextView statusView = new TextView( fuelPrices.getContext() );
					Navigation.setTextAppearance( statusView, R.style.TextAppearance_Small );
					statusView.setGravity( Gravity.CENTER_VERTICAL );
					statusView.setText( statusRes );
					fuelPrices.addView( statusView, fuelPrices.createCellParams( row, 1 ) );
				}
				int style =
						fuelType == selectedFuelType ? R.style.TextAppearance_Active :
						R.style.TextAppearance_Medium;
				String text = info.label;
				TextView nameView = new TextView( fuelPrices.getContext() );
				Navigation.setTextAppearance( nameView, style );
				nameView.setGravity( Gravity.CENTER_VERTICAL );
				nameView.setText( text );
				// The name goes in column 0 and the price cell in the same row. A fuel with a next
				// price then adds a second row holding the tomorrow label in column 1 and the next
				// price in small style.
				fuelPrices.addView( nameView, fuelPrices.createCellParams( row, 0 ) );
				fuelPrices.addPriceCell( info.getPrice(), style, row );
				row++;
				if( info.hasNextPrice() ) {
					TextView tomorrowView = new TextView( fuelPrices.getContext() );
					Navigation.setTextAppearance( tomorrowView, R.style.TextAppearance_Small );
					tomorrowView.setGravity( Gravity.CENTER_VERTICAL );
					tomorrowView.setText( R.string.detail_price_tomorrow );
					fuelPrices.addView( tomorrowView, fuelPrices.createCellParams( row, 1 ) );
					fuelPrices.addPriceCell( info.nextPrice, R.style.TextAppearance_Small, row );
					row++;
				}
			}

			ViewGroup hoursLayout = view.findViewById( R.id.Hours );
			OpeningHours[] openingHours = station.openingTimes;
			// An empty array hides the whole hours grid; otherwise the grid is cleared and rebuilt
			// from the entries below.
			if( openingHours.length == 0 ) {
				hoursLayout.setVisibility( View.GONE );
			} else {
				hoursLayout.removeAllViews();
				// Each lookup returns the first entry that applies to the category, so one entry
				// can serve several categories and be returned for each.
				OpeningHours shopHours = findHoursOfType( openingHours, PlaceCategory.SHOP );
				OpeningHours fuelHours = findHoursOfType( openingHours, PlaceCategory.FUEL );
				// One block covers both fuel and shop when there is no separate fuel entry or it
				// equals the shop entry: a 24/7 header or shop day rows, and nothing when
				// shopHours is null too.
				if( fuelHours == null || fuelHours.equals( shopHours ) ) {
					if( shopHours != null ) {
						if( shopHours.isOpen247() ) {
							addHeaderRow( hoursLayout, R.string.opening_times_generic_247, R.style.TextAppearance_Large );
						} else {
							addDayRows( hoursLayout, R.string.opening_times_generic_header, shopHours );
						}
					}
				} else if( fuelHours.isOpen247() ) {
					// Fuel hours differ from shop hours and are 24/7. Alone they give a large fuel
					// 24/7 header; with shop hours they give shop day rows followed by a small
					// fuel 24/7 header.
					if( shopHours == null ) {
						addHeaderRow( hoursLayout, R.string.opening_times_fuel_247, R.style.TextAppearance_Large );
					} else {
						addDayRows( hoursLayout, R.string.opening_times_shop_header, shopHours );
						addSimpleHeader( hoursLayout, R.string.opening_times_fuel_247 );
					}
				} else {
					// Fuel hours differ and are not 24/7: fuel day rows come first, then shop day
					// rows if any exist.
					addDayRows( hoursLayout, R.string.opening_times_fuel_header, fuelHours );
					if( shopHours != null ) {
						addDayRows( hoursLayout, R.string.opening_times_shop_header, shopHours );
					}
				}
				// Autogas, bakery and carwash add to the grid after the fuel and shop part. When
				// the autogas entry also applies to the shop, a short shop-hours note is added
				// only if that entry does not also apply to fuel; an entry applying to both adds
				// nothing, and one applying to neither gets its own day rows.
				OpeningHours autogasHours = findHoursOfType( openingHours, PlaceCategory.AUTOGAS );
				if( autogasHours != null ) {
					if( autogasHours.isOpen247() ) {
						// Skipped when the shop entry's isOpen247() is true, so the two 247 headers never
						// both appear for autogas.
						if( shopHours == null || !shopHours.isOpen247() ) {
							addSimpleHeader( hoursLayout, R.string.opening_times_autogas_247 );
						}
					} else {
						if( autogasHours.appliesTo( PlaceCategory.SHOP ) ) {
							if( !autogasHours.appliesTo( PlaceCategory.FUEL ) ) {
								addSimpleHeader( hoursLayout, R.string.opening_times_autogas_shop );
							}
						} else {
							addDayRows( hoursLayout, R.string.opening_times_autogas_header, autogasHours );
						}
					}
				}
				// Bakery and carwash follow one pattern: a 24/7 header, a short note when the
				// entry also applies to the shop, or otherwise their own day rows.
				OpeningHours bakeryHours = findHoursOfType( openingHours, PlaceCategory.BAKERY );
				if( bakeryHours != null ) {
					if( bakeryHours.isOpen247() ) {
						addSimpleHeader( hoursLayout, R.string.opening_times_bakery_247 );
					} else {
						if( bakeryHours.appliesTo( PlaceCategory.SHOP ) ) {
							addSimpleHeader( hoursLayout, R.string.opening_times_bakery_shop );
						} else {
							addDayRows( hoursLayout, R.string.opening_times_bakery_header, bakeryHours );
						}
					}
				}
				OpeningHours carwashHours = findHoursOfType( openingHours, PlaceCategory.CARWASH );
				if( carwashHours != null ) {
					if( carwashHours.isOpen247() ) {
						addSimpleHeader( hoursLayout, R.string.opening_times_carwash_247 );
					} else {
						if( carwashHours.appliesTo( PlaceCategory.SHOP ) ) {
							addSimpleHeader( hoursLayout, R.string.opening_times_carwash_shop );
						} else {
							addDayRows( hoursLayout, R.string.opening_times_carwash_header, carwashHours );
						}
					}
				}
				// Made visible after the entries are added; the grid is shown even when no block
				// matched.
				hoursLayout.setVisibility( View.VISIBLE );
			}
		}
	}

	/**
	 * Adds one header TextView whose column spec starts at column 0 and spans two columns with
	 * start alignment and no weight, so it fills a whole row above the two-cell day rows.
	 */
	public void addHeaderRow( ViewGroup gridLayout, int headerId, int appearance ) {
		GridLayout.LayoutParams params = createRowParams();
		params.columnSpec = GridLayout.spec( 0, 2, GridLayout.START, 0.0F );
		TextView textView = new TextView( getContext() );
		textView.setText( headerId );
		Navigation.setTextAppearance( textView, appearance );
		gridLayout.addView( textView, params );
	}

	/**
	 * Adds a large header and then, for each Weekday in declaration order, a day-name cell and an
	 * hours cell; both cells of today's row use the Active style.
	 */
	public void addDayRows( ViewGroup gridLayout, int headerId, OpeningHours openingTimes ) {
		addHeaderRow( gridLayout, headerId, R.style.TextAppearance_Large );
		for( Weekday day: Weekday.values() ) {
			// Today is judged by the Amsterdam calendar from DutchTime, not the device time zone,
			// so near midnight the highlighted day can differ from the local one.
			Calendar currentTime = DutchTime.newAmsterdamCalendar();
			boolean isCurrentDay = currentTime.get( Calendar.DAY_OF_WEEK ) == day.getCalendarDay();
			int style =
					isCurrentDay ? R.style.TextAppearance_Active :
					R.style.TextAppearance_Medium;
			DateFormatSymbols dateFormatSymbols =
					new DateFormatSymbols( Locale.getDefault() );
			String[] weekdays = dateFormatSymbols.getWeekdays();
			// getWeekdays is indexed by the Calendar day constants, so getCalendarDay must return
			// one of them, from SUNDAY at 1 to SATURDAY at 7.
			String dayName = weekdays[ day.getCalendarDay() ];
			TextView dayText = new TextView( getContext() );
			dayText.setText( dayName );
			Navigation.setTextAppearance( dayText, style );
			gridLayout.addView( dayText, createRowParams() );
			// Pairs of opening and closing times, encoded as hour * 100 + minute
			int[] dayTimes = ( (int[][])openingTimes.payload )[ day.ordinal() ];
			CharSequence hoursText;
			if( dayTimes.length == 0 ) {
				hoursText = getResources().getString( R.string.detail_opening_hours_closed );
			} else {
				StringBuilder allTimes = new StringBuilder();
				// Times are read two at a time. Example: 830 gives hour 8 and minute 30 through
				// /100 and %100, and a day of {830, 1200, 1300, 1730} gives two opening ranges
				// joined by commas.
				for( int index = 0; index < dayTimes.length; index += 2 ) {
					int openTime = dayTimes[ index ];
					int closeTime = dayTimes[ index + 1 ];
					String openText = getResources().getString(
							R.string.detail_time_format, openTime / 100, openTime % 100 );
					String closeText = getResources().getString(
							R.string.detail_time_format, closeTime / 100, closeTime % 100 );
					String timeText = getResources().getString(
							R.string.detail_opening_hours_simple, openText, closeText );
					allTimes.append( timeText ).append( ", " );
				}
				// Drops the trailing separator; the day is not empty here, so at least one range
				// was appended.
				allTimes.setLength( allTimes.length() - 2 );
				hoursText = allTimes;
			}
			TextView hoursView = new TextView( getContext() );
			hoursView.setText( hoursText );
			Navigation.setTextAppearance( hoursView, style );
			gridLayout.addView( hoursView, createRowParams() );
		}
	}

	public void addSimpleHeader( ViewGroup gridLayout, int headerId ) {
		addHeaderRow( gridLayout, headerId, R.style.TextAppearance_Medium );
	}

	/**
	 * Returns a new params object on each call, so every cell gets its own, with horizontal and
	 * compact vertical spacing margins on both sides.
	 */
	public GridLayout.LayoutParams createRowParams() {
		GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
		int horizontal = getResources().getDimensionPixelSize( R.dimen.spacing_horizontal );
		int vertical = getResources().getDimensionPixelSize( R.dimen.spacing_vertical_compact );
		layoutParams.setMargins( horizontal, vertical, horizontal, vertical );
		// Aligns the cell content to the vertical centre of the row
		layoutParams.setGravity( Gravity.CENTER_VERTICAL );
		return layoutParams;
	}

	/**
	 * Binds what a cached StationInfo and a loaded GasStation both provide, and stores the station
	 * for updateDistance. It is called from onCreateView and again from bindData, so each part
	 * overwrites or clears what an earlier call added.
	 */
	public void bindStation( Station station, View view ) {
		this.station = station;

		CameraUtils.setText( station.getTitle(), view, R.id.Title );

		Integer brandIcon = FuelBrandIcons.findBrandIcon( station.getBrand() );
		int brandIconId = brandIcon == null ? 0 : brandIcon;
		CameraUtils.setImageResource( view, brandIconId, R.id.BrandImage );

		CameraUtils.setText( station.getFormattedAddress(), view, R.id.AddressText );
		// Address row taps use action 0 to show the location; navigation row taps use action 1 to
		// start navigation.
		view.findViewById( R.id.AddressRow ).setOnClickListener( new StationActionListener(
				this, station, 0 ) );

		view.findViewById( R.id.NavigationRow ).setOnClickListener( new StationActionListener(
				this, station, 1 ) );

		ViewGroup closedRow = view.findViewById( R.id.ClosedRow );
		FuelType selectedFuelType = StationFilter.findFuelType( ( (DLGasApplication)requireActivity()
		.getApplication() ).filterManager.getActiveFilters() );
		boolean fuelOpen =
				station.getFuelStatus( selectedFuelType ) == OpeningStatus.OPEN;
		boolean shopOpen =
				station.getServiceStatus( ServiceType.SHOP ) == OpeningStatus.OPEN;
		// The closed row is hidden only when both the selected fuel and the shop are OPEN.
		// Example: fuel OPEN and shop closed give the shop-closed text; fuel not OPEN gives the
		// all-closed text whatever the shop state.
		if( fuelOpen && shopOpen ) {
			closedRow.setVisibility( View.GONE );
		} else {
			closedRow.setVisibility( View.VISIBLE );
			( (TextView)closedRow.findViewById( R.id.ClosedRowText ) )
					.setText( fuelOpen ? R.string.detail_closed_shop : R.string.detail_closed_all );
		}

		ViewGroup serviceGrid = view.findViewById( R.id.Services );
		// Cleared before rebuilding. Each service adds an icon cell and a label cell, with the
		// icon at half opacity when its status is not OPEN.
		serviceGrid.removeAllViews();
		serviceGrid.setVisibility(
				station.getServices().services.isEmpty() ? View.GONE : View.VISIBLE );
		for( ServiceType serviceType: station.getServices() ) {
			OpeningStatus status =
					station.getServiceStatus( serviceType );
			boolean isAvailable = status == OpeningStatus.OPEN;
			ImageView imageView = new ImageView( getContext() );
			imageView.setImageResource( serviceType.iconRes );
			imageView.setAlpha( isAvailable ? 1.0F : 0.5F );
			imageView.setScaleType( ImageView.ScaleType.CENTER );
			serviceGrid.addView( imageView, createRowParams() );
			TextView labelView = new TextView( getContext() );
			labelView.setText( serviceType.labelRes );
			Navigation.setTextAppearance( labelView, R.style.TextAppearance_Medium );
			serviceGrid.addView( labelView, createRowParams() );
		}
	}

	@Override
	public void onAttach( Context context ) {
		super.onAttach( context );
		// The host context must implement DetailCallbacks; otherwise attaching throws a
		// ClassCastException.
		callbacks = (DetailCallbacks)context;
	}

	@Override
	public void onCreate( @Nullable Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		locationHelper.attach( this );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		View view = inflater.inflate( R.layout.place_details, container, false );
		StationInfo station =
				( (DLGasApplication)requireActivity().getApplication() ).placeRepository
				.findPlace( getPlaceId() );
		// With a cached station the screen shows at once, while the phone, comment and feedback
		// rows stay hidden until bindData has the loaded GasStation. Without one, the layout stays
		// unbound until then.
		if( station != null ) {
			bindStation( station, view );
			view.findViewById( R.id.PhoneRow ).setVisibility( View.GONE );
			view.findViewById( R.id.CommentRow ).setVisibility( View.GONE );
			view.findViewById( R.id.FeedbackRow ).setVisibility( View.GONE );
		}
		FrameLayout containerView = view.findViewById( R.id.DetailsBanner );
		Navigation.loadBanner( containerView, "details", ResultCallback.NONE );
		return view;
	}

	@Override
	public void onError( Exception e ) {
		// On a load error the distance is reset by passing no location, which hides the navigation
		// row, before the host is told.
		View view = getView();
		if( view != null ) {
			updateDistance( view, null );
		}
		callbacks.onError( e );
	}

	@Override
	public void onLocationChanged( Location location ) {
		View view = getView();
		if( view != null ) {
			updateDistance( view, location );
		}
	}

	@Override
	public void onRequestPermissionsResult(
			int requestCode, String[] permissions, int[] grantResults ) {
		// Every permission result goes to the location helper; requestCode and the arrays are not
		// inspected.
		locationHelper.handlePermissionResult( this );
	}

	@Override
	public void onResume() {
		super.onResume();
		mCalled = true;
		Navigation.forContext( requireActivity() ).logScreen( "/location/detail" );
	}

	public void updateDistance( View view, @Nullable Location location ) {
		TextView distanceView = view.findViewById( R.id.Distance );
		View navigationRow = view.findViewById( R.id.NavigationRow );
		// Without a bound station or a location, the navigation row is hidden and the distance
		// text is left as it was.
		boolean hasLocation = station != null && location != null;
		if( hasLocation ) {
			double currentLat = location.getLatitude();
			double currentLng = location.getLongitude();
			float[] distances = new float[ 1 ];
			Indexable place = (Indexable)station;
			Location.distanceBetween(
					place.latitude, place.longitude, currentLat, currentLng, distances );
			// distanceBetween writes metres into distances[0]; rounding and then dividing by 1000
			// turns 1234.6 metres into 1235 and then 1.235 km for the format string.
			Integer distance = Math.round( distances[ 0 ] );
			CharSequence distanceText;
			if( distance == null ) {
				distanceText = null;
			} else {
				double distanceKm = (double)distance / 1000;
				distanceText = getResources().getString(
						R.string.detail_distance_km, distanceKm );
			}
			distanceView.setText( distanceText );
			navigationRow.setVisibility( View.VISIBLE );
		} else {
			navigationRow.setVisibility( View.GONE );
		}
	}

	@Override
	public int getPlaceId() {
		// The place id is read from the arguments Bundle returned by requireArguments() under this key.
		return requireArguments().getInt( "com.elneto.places.place_id" );
	}

	@Override
	public Loader createLocationLoader() {
		// The object that Navigation.forContext returns must implement PermissionRequestContract;
		// its requestPermissions result serves as the location loader.
		return ( (PermissionRequestContract)Navigation.forContext( requireContext() ) ).requestPermissions( this );
	}
}
